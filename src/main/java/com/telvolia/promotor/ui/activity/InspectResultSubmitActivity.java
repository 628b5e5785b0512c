/*
 * Collects and submits one inspection result for a task schedule. initData reads the task,
 * schedule and any earlier result from the intent extras, and observeData then chains the view
 * model's live data: a task triggers loadTemplate, the template fills the item list and the
 * optional secondary-key list, and a saved result id starts picture uploads. Pictures returned
 * from capture screens are inserted into the local database, and their guids are appended to the
 * matching item's fill value. Success is reported once the view model's pending guid set is empty,
 * and the "Re" flag then tells the previous screen to reload.
 */
package com.telvolia.promotor.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvolia.mcsappframework.threading.BackgroundTask;
import com.telvolia.mcsappframework.threading.ThreadPool;
import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.DicDataSelectAdapter;
import com.telvolia.promotor.adapter.FillModeRcAdapter;
import com.telvolia.promotor.databinding.ActivityInspectResultSubmitBinding;
import com.telvolia.promotor.helper.PictureUtil;
import com.telvolia.promotor.model.DicDataItem;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectResult_Detail;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;
import com.telvolia.promotor.ui.common.BaseActivity;
import com.telvolia.promotor.vm.InspectResultSubmitVM;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class InspectResultSubmitActivity extends BaseActivity {
    ActivityInspectResultSubmitBinding binding;
    InspectResultSubmitVM viewModel;
    /**
     * Created anew each time the template is emitted; the secondary-key click handler and the
     * picture callback call notifyDataSetChanged on whichever instance is current.
     */
    private FillModeRcAdapter adapter;

    private void observeData() {
        viewModel.getBusy().observe(this, (v) -> {
            if (v) {
                showLoading(v);
            } else {
                showLoading(v);
            }
        });
        viewModel.getDicItems().observe(this, (l) -> {
            // This mutates the list held by the live data, so an empty secondary-key list always
            // ends up holding one blank DicDataItem.
            if (l.size() == 0)
                l.add(new DicDataItem());
        });
        viewModel.getTaskLive().observe(this, (task) -> {
            if (task != null) {
                // Only a non-null task starts loading, and the template it yields is handled by
                // the template observer below.
                viewModel.loadTemplate();
            }
        });
        // An id above zero means the result was saved. With pictures, success waits for their
        // upload messages; with none left to send it finishes at once.
        viewModel.getResultId().observe(this, (id) -> {
            if (id > 0) {
                if (viewModel.getPictures().getValue().size() > 0)
                    viewModel.uploadPictures();
                if (viewModel.getGuids().size() == 0)
                    onSubmitSuccess();
            }
        });
        viewModel.getUploadMessage().observe(this, (m) -> {
            // Only guids that are still pending are removed and marked, but the emptiness check
            // below runs for every message that arrives.
            if (viewModel.getGuids().contains(m)) {
                viewModel.getGuids().remove(m);
                // 已上传的照片不再留给后台上传
                PictureUtil.markUploaded(m);
            }
            if (viewModel.getGuids().size() == 0) {
                onSubmitSuccess();
            }
        });
        viewModel.getTemplateLive().observe(this, (t) -> {
            if (t == null)
                return;
            // An earlier result is restored only when its InspectTemplate equals this template's
            // ID, and restoreResult runs before the adapter is built from the template's items.
            if (viewModel.getResult() != null && viewModel.getResult().getInspectTemplate() == t.getID()) {
                viewModel.restoreResult();
            }
            updateItemTitle();
            // setValue reaches the observer above straight away, which adds a blank entry if the
            // template has no second-key items.
            viewModel.getDicItems().setValue(t.getDim2KeyItems());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            adapter = new FillModeRcAdapter(this, viewModel.getTemplateLive().getValue().getItems());
            binding.rvItems.setLayoutManager(linearLayoutManager);
            binding.rvItems.setAdapter(adapter);
            binding.rvItems.addOnScrollListener(new StickyHeaderScrollListener(this, linearLayoutManager));
            // The secondary-key list is shown only when Dim2KeyMode is above zero.
            if (t.getDim2KeyMode() > 0) {
                DicDataSelectAdapter dicDataSelectAdapter = new DicDataSelectAdapter(this, R.layout.layout_simple_sticky_header, viewModel.getDicItems().getValue());
                binding.lvDicItems.setAdapter(dicDataSelectAdapter);
                binding.lvDicItems.setOnItemClickListener((parent, view, position, id) -> {

                    // copyItemsToResult is called while the previous index is still set; only then
                    // does the index move, showDicResult read the entry at the new position, and
                    // the list redraw.
                    viewModel.copyItemsToResult();
                    viewModel.setItemIndex(position);
                    showDicResult();
                    dicDataSelectAdapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                });
                binding.lvDicItems.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.ll_result).setVisibility(View.VISIBLE);
        });
    }

    /**
     * Copies the saved details of the selected secondary-key entry into the template items whose
     * item ID equals the detail's InspectItem. For fill mode 9 with both names non-null, the name
     * is appended: an item holding "a" and a detail "b" becomes "a|b", and an empty item becomes
     * "b". Other modes overwrite the name, and the fill value and remark are overwritten in every
     * case.
     */
    private void showDicResult() {

        for (InspectTemplate_Item item : viewModel.getTemplateLive().getValue().getItems()) {
            for (InspectResult_Detail rd : viewModel.getDicItems().getValue().get(viewModel.getItemIndex()).getResult().getItems()) {
                if (rd.getInspectItem() == item.getItem().getID()) {
                    // fill mode 9 keeps several values joined by "|"
                    if (rd.getFillMode() != 9) {
                        item.setFillName(rd.getFillName());
                    } else if (item.getFillName() != null && rd.getFillName() != null) {
                        item.setFillName(item.getFillName() + (item.getFillName().length() > 0 ? "|" + rd.getFillName() : rd.getFillName()));
                    }
                    item.setFillValue(rd.getFillValue());
                    item.setRemark(rd.getRemark());
                }
            }
        }
        binding.rvItems.scrollToPosition(0);
        // The header text comes from the first detail, so the selected entry's result must hold at
        // least one item.
        binding.tvDim2Key.setText(viewModel.getDicItems().getValue().get(viewModel.getItemIndex()).getResult().getItems().get(0).getDim2KeyText());
    }

    /**
     * The "Re" flag makes InspectTaskClientActivity reload its schedule on resume, and then this
     * screen closes.
     */
    private void onSubmitSuccess() {
        storage.put("Re", true);
        showToast("打卡成功");
        unregisterActivity();
    }

    /**
     * Builds the header for the template item at getDicIndex. At index 0 the group label shows
     * whenever the item has a group. At later indexes it shows only when the group differs from
     * the previous item's, so a run of items in one group gets a single label. The name line is
     * HTML: the one-based number, the name, the unit in brackets, a red asterisk when IsMustFill
     * is 1, and a small grey subtitle on a second line. For example, index 2 named Stock with unit
     * box renders as "3. Stock(box)".
     */
    final void updateItemTitle() {
        if (viewModel.getDicIndex() == 0) {
            if (!TextUtils.isEmpty(viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex()).getItemGroup())) {
                binding.tvItemGroup.setVisibility(View.VISIBLE);
                binding.viewGroupLine.setVisibility(View.VISIBLE);
                binding.tvItemGroup.setText(viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex()).getItemGroup());
            } else {
                binding.tvItemGroup.setVisibility(View.GONE);
                binding.viewGroupLine.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex()).getItemGroup()) && !viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex()).getItemGroup().equals(viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex() - 1).getItemGroup())) {
                binding.tvItemGroup.setVisibility(View.VISIBLE);
                binding.viewGroupLine.setVisibility(View.VISIBLE);
                binding.tvItemGroup.setText(viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex()).getItemGroup());
            } else {
                binding.tvItemGroup.setVisibility(View.GONE);
                binding.viewGroupLine.setVisibility(View.GONE);
            }
        }
        binding.tvItemName.setText(Html.fromHtml((viewModel.getDicIndex() + 1) + ". " + viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex()).getItem().getName()
                + ((!TextUtils.isEmpty(viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex()).getItem().getUnit())) ? "(" + viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex()).getItem().getUnit() + ")" : "")
                + (viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex()).getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "")
                + ((!TextUtils.isEmpty(viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex()).getItem().getSubTitle())) ? "<br/> <font color=\"#8D8D8D\" ><small>" + viewModel.getTemplateLive().getValue().getItems().get(viewModel.getDicIndex()).getItem().getSubTitle() + "</small></font>" : "")));
    }

    @Override
    protected void initData() {

        // Task and schedule are set before observeData; LiveData hands the current value to each
        // observer once the activity is started, so the task observer still fires.
        viewModel.getTaskLive().setValue((InspectTask) getIntent().getSerializableExtra("InspectTask"));
        viewModel.getScheduleLive().setValue((InspectTaskSchedule) getIntent().getSerializableExtra("InspectTaskSchedule"));
        // This extra is present only when the client screen had a saved result; the template
        // observer restores it when the template matches.
        if (getIntent().getSerializableExtra("InspectTaskResult") != null)
            viewModel.setResult((InspectResult) getIntent().getSerializableExtra("InspectTaskResult"));
        binding.layoutTitle.titleText.setText("活动执行信息");
        binding.layoutTitle.navImageButton.setOnClickListener((v) -> unregisterActivity());
        observeData();
    }

    @Override
    protected void initBinding() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspect_result_submit);
        // Pan mode shifts the window so the focused input stays visible, instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // NewInstanceFactory builds the view model through its no-argument constructor, and the
        // provider keeps one instance per activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(InspectResultSubmitVM.class);
        binding.setViewModel(viewModel);
        binding.setHandler(new SubmitClickHandler());
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results return before data is read.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Request codes 1 and 2 both return a picture path under "result" and the target item
        // index under "position".
        if (requestCode == 1 || requestCode == 2) {
            String path = data.getExtras().getString("result");
            int position = data.getExtras().getInt("position");
            if (!TextUtils.isEmpty(path)) {
                Picture picture = new Picture();
                picture.setFilePath(path);
                picture.setGuid(UUID.randomUUID().toString());
                picture.setRelateType(4);
                // The file name is the text after the last slash, so "/sdcard/a/b.jpg" gives
                // "b.jpg".
                picture.setFillName(path.substring(path.lastIndexOf("/") + 1));
                picture.setIsUpload(0);
                // The picture joins the in-memory list at once, so the resultId observer counts it
                // when it decides whether to upload.
                viewModel.getPictures().getValue().add(picture);
                // The database insert runs on the pool, and onPostExecute links the guid to the
                // item only after the insert has finished.
                ThreadPool.getInstance().execute(new BackgroundTask() {
                    @Override
                    protected void doInBackground() {
                        AppDatabase.getInstance().getPictureDao().insertAll(picture);
                    }

                    @Override
                    protected void onPostExecute() {
                        // The guid is appended with "|": an empty fill name becomes "g1", and "g1"
                        // becomes "g1|g2". The fill value is then set to the same string.
                        viewModel.getTemplateLive().getValue().getItems().get(position).setFillName(TextUtils.isEmpty(viewModel.getTemplateLive().getValue().getItems().get(position).getFillName()) ? picture.getGuid() : viewModel.getTemplateLive().getValue().getItems().get(position).getFillName() + "|" + picture.getGuid());
                        viewModel.getTemplateLive().getValue().getItems().get(position).setFillValue(viewModel.getTemplateLive().getValue().getItems().get(position).getFillName());
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bound through data binding. The saved id comes back through getResultId.
     */
    public class SubmitClickHandler {
        public void submit() {
            viewModel.submitResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
