/*
 * Wraps attendance and picture-upload service calls for LiveData observers. Each method sets the
 * caller's dialog flag to true, then calls a service API with a fixed action code (1006 or 1010).
 * When the call completes, it clears the flag and publishes the outcome into a MutableLiveData
 * supplied by the caller. Failures show the server's error text as a long toast. Because setValue
 * is used, each method must be started on the main thread. A single shared instance comes from
 * getInstance.
 */
package com.telvolia.promotor.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.repository.api.PublicServiceApi;
import com.telvolia.promotor.repository.api.UserLoginServiceApi;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectTaskAttendanceADDManager {
    // 将自己的实例化对象设置为一个类变量
    private static InspectTaskAttendanceADDManager INSTANCE;

    public static InspectTaskAttendanceADDManager getInstance() {
        if (INSTANCE == null) {
            synchronized (InspectTaskAttendanceADDManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InspectTaskAttendanceADDManager();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Only the callback's int result is published into ID, and the json body is ignored; on
     * failure ID keeps its previous value, so observers see nothing but the dialog closing.
     */
    public void InspectAttendanceADDJson(MutableLiveData<Boolean> ShowDialog, InspectAttendance LicenceInfo, MutableLiveData<Integer> ID) {
        ShowDialog.setValue(true);
        UserLoginServiceApi.getInstance().InspectAttendanceADDJson(1006, LicenceInfo, new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int code, String json, String message, int result) {
                ShowDialog.setValue(false);
                ID.setValue(result);
                Log.e("xmy add", new Gson().toJson(result));
            }

            @Override
            public void onFailure(int code, int status, String error_msg) {
                MessageTools.showLongToast(error_msg);
                ShowDialog.setValue(false);
            }
        });
    }

    /**
     * The service returns the new picture's identifier under "PicGUID" in its JSON body, and that
     * string is pushed into PictureGUID.
     */
    public void UploadAttendancePicture(MutableLiveData<Boolean> ShowDialog, int GUID, String AttendanceType, String ImageType, String Tag, String PhotoImage, MutableLiveData<String> PictureGUID) {
        ShowDialog.setValue(true);
        UserLoginServiceApi.getInstance().UploadAttendancePicture(1010, GUID, AttendanceType, ImageType, Tag, PhotoImage, new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int code, String json, String message, int result) {
                ShowDialog.setValue(false);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String getJsonObject = jsonObject.getString("PicGUID");
                    PictureGUID.setValue(getJsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logs whatever PictureGUID now holds, which after a parse failure is the earlier
                // value or null.
                Log.e("xmy pic", String.valueOf(PictureGUID.getValue()));
            }

            @Override
            public void onFailure(int code, int status, String error_msg) {
                com.telvolia.mcsappframework.utils.MessageTools.showLongToast(error_msg);
                ShowDialog.setValue(false);
            }
        });
    }

    /**
     * Goes through PublicServiceApi with a numeric Type, unlike the attendance uploads. Both
     * outcomes are written to upDateCheckFlag (true on success, false on failure), so an observer
     * hears about every attempt.
     */
    public void UploadPicture(MutableLiveData<Boolean> ShowDialog, int GUID, int Type, String ImageType, String Tag, String PhotoImage, MutableLiveData<Boolean> upDateCheckFlag) {
        ShowDialog.setValue(true);
        PublicServiceApi.getInstance().UploadPicture(1010, GUID, Type, ImageType, Tag, PhotoImage, new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int code, String json, String message, int result) {
                ShowDialog.setValue(false);
                upDateCheckFlag.setValue(true);
            }

            @Override
            public void onFailure(int code, int status, String error_msg) {
                com.telvolia.mcsappframework.utils.MessageTools.showLongToast(error_msg);
                ShowDialog.setValue(false);
                upDateCheckFlag.setValue(false);
            }
        });
    }

    /**
     * Same reporting pattern as UploadPicture, but sent through UserLoginServiceApi with an
     * AttendanceType string.
     */
    public void UploadFaceRegisterPicture(MutableLiveData<Boolean> ShowDialog, int GUID, String AttendanceType, String ImageType, String Tag, String PhotoImage, MutableLiveData<Boolean> upDateCheckFlag) {
        ShowDialog.setValue(true);
        UserLoginServiceApi.getInstance().UploadFaceRegisterPicture(1010, GUID, AttendanceType, ImageType, Tag, PhotoImage, new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int code, String json, String message, int result) {
                ShowDialog.setValue(false);
                upDateCheckFlag.setValue(true);
            }

            @Override
            public void onFailure(int code, int status, String error_msg) {
                com.telvolia.mcsappframework.utils.MessageTools.showLongToast(error_msg);
                ShowDialog.setValue(false);
                upDateCheckFlag.setValue(false);
            }
        });
    }
}
