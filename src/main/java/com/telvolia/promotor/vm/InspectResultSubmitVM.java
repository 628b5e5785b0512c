/*
 * Fills in and submits an inspection result against a template, then uploads its photos.
 * loadTemplate fetches the template named by the task in taskLive, and restoreResult can copy
 * answers from an earlier result into the template items. submitResult stamps task, client, staff,
 * time, template and schedule onto resultLive. It adds the answer details in one of two ways,
 * chosen by the template's Dim2KeyMode, and sends the result with resultId as the target for its
 * id. uploadPictures reads that id, so it belongs after the submit result arrives.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.promotor.inspect.InspectTemplateRepository;
import com.telvolia.promotor.model.DicDataItem;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectResult_Detail;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.InspectTemplate;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.room.AppDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InspectResultSubmitVM extends MyViewModel {
    private MutableLiveData<InspectTask> taskLive;
    private MutableLiveData<InspectTaskSchedule> scheduleLive;
    private MutableLiveData<InspectTemplate> templateLive;
    private MutableLiveData<InspectResult> resultLive;
    /**
     * result is the source read by restoreResult. resultLive is what submitResult sends.
     */
    private InspectResult result;
    private MutableLiveData<List<Picture>> pictures;
    private List<String> guids = new ArrayList<>();
    private MutableLiveData<String> uploadMessage;
    private MutableLiveData<Integer> resultId;
    private MutableLiveData<UserInfo> userLive;
    private MutableLiveData<List<DicDataItem>> dicItemsLive;
    private int resultIndex=0;
    private int dicIndex=0;
    /**
     * Position in the dicItems list of the entry that copyItemsToResult writes into. It must be a
     * valid index whenever that method runs.
     */
    private int itemIndex = 0;

    public void setResult(InspectResult result) {
        this.result = result;
    }

    public void setResultIndex(int index) {
        resultIndex = index;
    }

    public void setDicIndex(int index) {
        dicIndex = index;
    }

    public void uploadPictures() {
        getGuids().clear();
        for (Picture picture : getPictures().getValue()) {
            // A photo deleted from its item (PictureUtil.deletePicture) has lost its file: it is not sent.
            if (!new File(picture.getFilePath()).exists())
                continue;
            // Only pictures whose file still exists get a GUID here. With three pictures and one
            // file deleted, guids ends up with two entries and two uploads start.
            getGuids().add(picture.getGuid());
            uploadPicture(picture);
        }
    }

    public MutableLiveData<List<DicDataItem>> getDicItems() {
        if (dicItemsLive == null) {
            dicItemsLive = new MutableLiveData<>();
        }
        return dicItemsLive;
    }

    public MutableLiveData<InspectResult> getResultLive() {
        if (resultLive == null) {
            resultLive = new MutableLiveData<>();
            // Seeded with an empty InspectResult so that submitResult and restoreResult can write
            // into it directly.
            resultLive.setValue(new InspectResult());
        }
        return resultLive;
    }

    public MutableLiveData<InspectTask> getTaskLive() {
        if (taskLive == null) {
            taskLive = new MutableLiveData<>();
        }
        return taskLive;
    }

    public MutableLiveData<InspectTaskSchedule> getScheduleLive() {
        if (scheduleLive == null) {
            scheduleLive = new MutableLiveData<>();
        }
        return scheduleLive;
    }

    public MutableLiveData<InspectTemplate> getTemplateLive() {
        if (templateLive == null) {
            templateLive = new MutableLiveData<>();
        }
        return templateLive;
    }

    public List<String> getGuids() {
        return guids;
    }

    public MutableLiveData<List<Picture>> getPictures() {
        if (pictures == null) {
            pictures = new MutableLiveData<>();
            pictures.setValue(new ArrayList<Picture>());
        }
        return pictures;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public int getResultIndex() {
        return resultIndex;
    }

    public MutableLiveData<Integer> getResultId() {
        if (resultId == null) {
            resultId = new MutableLiveData<>();
        }
        return resultId;
    }

    public InspectResult getResult() {
        return result;
    }

    public MutableLiveData<String> getUploadMessage() {
        if (uploadMessage == null) {
            uploadMessage = new MutableLiveData<>();
        }
        return uploadMessage;
    }

    public MutableLiveData<UserInfo> getUserLive() {
        if (userLive == null) {
            userLive = new MutableLiveData<>();
            // Read once from the inherited prefs under key "ui" on first access and kept in the
            // LiveData.
            userLive.setValue((UserInfo) prefs.get("ui"));
        }
        return userLive;
    }

    public int getDicIndex() {
        return dicIndex;
    }

    public void restoreResult() {
        // Needs result, set through setResult, and a loaded template. The earlier result's ID is
        // copied onto resultLive, so a later submit carries that ID.
        getResultLive().getValue().setID(result.getID());
        // For each template item, every detail is scanned, and the one whose InspectItem equals
        // the item's id supplies the fill name and value. If two details match, the later one
        // wins. Items with no match keep their current values.
        for (InspectTemplate_Item templateItem : getTemplateLive().getValue().getItems()) {
            for (InspectResult_Detail detail : result.getItems()) {
                if (templateItem.getItem().getID() == detail.getInspectItem()) {
                    templateItem.setFillName(detail.getFillName());
                    templateItem.setFillValue(detail.getFillValue());
                }
            }
        }
    }

    public void copyItemsToResult() {
        for (InspectTemplate_Item templateItem : getTemplateLive().getValue().getItems()) {
            // The entry selected by itemIndex receives the answers currently on the template
            // items. Each of its details whose InspectItem matches a template item's id gets that
            // item's fill name, value and remark, whatever its fill mode.
            for (int i = 0; i < getDicItems().getValue().get(getItemIndex()).getResult().getItems().size(); i++) {
                if(getDicItems().getValue().get(getItemIndex()).getResult().getItems().get(i).getInspectItem() == templateItem.getItem().getID()){
                    if(getDicItems().getValue().get(getItemIndex()).getResult().getItems().get(i).getFillMode() != 9){
                        getDicItems().getValue().get(getItemIndex()).getResult().getItems().get(i).setFillName(templateItem.getFillName());
                        getDicItems().getValue().get(getItemIndex()).getResult().getItems().get(i).setFillValue(templateItem.getFillValue());
                    } else {
                        getDicItems().getValue().get(getItemIndex()).getResult().getItems().get(i).setFillName(templateItem.getFillName());
                        getDicItems().getValue().get(getItemIndex()).getResult().getItems().get(i).setFillValue(templateItem.getFillValue());
                    }
                    getDicItems().getValue().get(getItemIndex()).getResult().getItems().get(i).setRemark(templateItem.getRemark());
                }
            }
        }
    }

    public void setItemIndex(int index) {
        this.itemIndex = index;
    }

    public void loadTemplate() {
        InspectTemplateRepository.getInstance().loadTemplate(getBusy(), getTaskLive().getValue().getPromotorTemplate(), getTemplateLive());
    }

    public void submitResult() {
        // Every field is set on the same InspectResult object that resultLive holds. taskLive,
        // scheduleLive, templateLive and the user must all hold values by now.
        getResultLive().getValue().setInspectTask(getTaskLive().getValue().getID());
        getResultLive().getValue().setClient(getScheduleLive().getValue().getClient());
        getResultLive().getValue().setPromotor(getUserLive().getValue().getStaffID());
        getResultLive().getValue().setInsertTime(DateUtil.formatCurrentTime(DateUtil.DATETIME_FORMAT));
        getResultLive().getValue().setInspectTemplate(getTemplateLive().getValue().getID());
        getResultLive().getValue().setInspectSchedule(getScheduleLive().getValue().getID());
        if (getTemplateLive().getValue().getDim2KeyMode() > 0) {
            // Each second-key entry keeps its own answers, with its key: the entry on screen is
            // written back first, then the details of every entry are appended.
            copyItemsToResult();
            // Details are appended in dicItems order. Two entries with three details each give the
            // result six details.
            for (DicDataItem dicItem : getDicItems().getValue())
                getResultLive().getValue().getItems().addAll(dicItem.getResult().getItems());
        } else {
            // One detail per template item, carrying its fill name, value, remark and item id.
            // getItems() is appended to, so details already on the result stay.
            for (InspectTemplate_Item templateItem : getTemplateLive().getValue().getItems()) {
                InspectResult_Detail detailItem = new InspectResult_Detail();
                detailItem.setFillName(templateItem.getFillName());
                detailItem.setFillValue(templateItem.getFillValue());
                detailItem.setRemark(templateItem.getRemark());
                detailItem.setInspectItem(templateItem.getItem().getID());
                getResultLive().getValue().getItems().add(detailItem);
            }
        }
        // resultId is passed as the target for the new id, and uploadPicture later reads it as the
        // owning result.
        InspectTemplateRepository.getInstance().submitResult(getBusy(), getResultLive().getValue(), getResultId());
    }

    private void uploadPicture(final Picture picture) {
        // 照片记下所属结果的ID：未传成功的由后台上传（UploadManager）按 RelateID 补传
        picture.setRelateID(getResultId().getValue());
        // The picture row is stored locally before its upload request is made.
        AppDatabase.getInstance().getPictureDao().insertAll(picture);
        InspectTemplateRepository.getInstance().uploadPicture(
                getBusy(),
                getResultId().getValue(),
                picture.getFillName(),
                picture.getRemark(),
                CharsetUtils.encodeFile(picture.getFilePath()),
                picture.getGuid(),
                getUploadMessage());
    }
}
