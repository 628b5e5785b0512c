/*
 * Sends attendance records and attendance photos through the user API from one shared instance.
 * Both calls raise showLoading first and lower it in either callback; a failure shows the server
 * message and leaves apply unchanged. On success the submit call publishes the reply's count,
 * while the upload publishes the PicGUID read from the JSON body.
 */
package com.telvolia.promotor.inspect;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.api.UserApi;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.network.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceSubmitRepository {

    private static AttendanceSubmitRepository instance;

    /**
     * The null check is repeated inside the class lock so only one instance is created even when
     * threads race on the first call.
     */
    public static AttendanceSubmitRepository getInstance() {
        if (instance == null) {
            synchronized (AttendanceSubmitRepository.class) {
                if (instance == null) {
                    instance = new AttendanceSubmitRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The record is sent as given; apply receives the count from the reply, not its data string.
     */
    public void submitAttendance(MutableLiveData<Boolean> showLoading, InspectAttendance data, MutableLiveData<Integer> apply) {
        showLoading.setValue(true);
        UserApi.getInstance().submitAttendance(Sequence.InspectAttendanceADDJson, data, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data, String message, int count) {
                showLoading.setValue(false);
                apply.setValue(count);
                String json = new Gson().toJson(count);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                ToastUtils.show(message);
                showLoading.setValue(false);
            }
        });
    }

    /**
     * The reply must be a JSON object with a PicGUID string; otherwise the exception is printed
     * and apply keeps its old value, though the loading flag is already lowered.
     */
    public void uploadPicture(MutableLiveData<Boolean> showLoading, int id, String picName, String description, String picData, String guid, MutableLiveData<String> apply) {
        showLoading.setValue(true);
        UserApi.getInstance().uploadAttendancePicture(Sequence.UploadAttendancePicture, id, picName, description, picData, guid, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data, String message, int count) {
                showLoading.setValue(false);
                try {
                    apply.setValue((new JSONObject(data)).getString("PicGUID"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String value = apply.getValue();
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                ToastUtils.show(message);
                showLoading.setValue(false);
            }
        });
    }
}
