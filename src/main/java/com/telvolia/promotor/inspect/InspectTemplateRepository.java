/*
 * Loads an inspection template, submits an inspection result and uploads result photos through
 * InspectApi, all from one shared instance. The first two raise showLoading, lower it in either
 * callback and publish to apply only on success. The upload differs: its callbacks use postValue
 * and a main-looper Handler, so they work whether or not the reply arrives on the main thread.
 * Failures in every method show the server message and leave apply unchanged.
 */
package com.telvolia.promotor.inspect;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.api.InspectApi;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTemplate;
import com.telvolia.promotor.network.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectTemplateRepository {

    private static InspectTemplateRepository instance;

    /**
     * Double-checked creation: the lock is taken only while the instance is still null.
     */
    public static InspectTemplateRepository getInstance() {
        if (instance == null) {
            synchronized (InspectTemplateRepository.class) {
                if (instance == null) {
                    instance = new InspectTemplateRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Publishes the template with this id as returned.
     */
    public void loadTemplate(MutableLiveData<Boolean> showLoading, int id, MutableLiveData<InspectTemplate> apply) {
        showLoading.setValue(true);
        InspectApi.getInstance().loadTemplate(Sequence.GetInspectTemplate, id, new ResultCallback<InspectTemplate>() {
            @Override
            public void onSuccess(int code, InspectTemplate data, String message, int count) {
                showLoading.setValue(false);
                apply.setValue(data);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                ToastUtils.show(message);
                showLoading.setValue(false);
            }
        });
    }

    /**
     * Sends the result object as given; apply receives the reply's count, and the data string is
     * not used.
     */
    public void submitResult(MutableLiveData<Boolean> showLoading, InspectResult data, MutableLiveData<Integer> apply) {
        showLoading.setValue(true);
        InspectApi.getInstance().submitResult(Sequence.InspectResultSubmit, data, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data, String message, int count) {
                showLoading.setValue(false);
                apply.setValue(count);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                ToastUtils.show(message);
                showLoading.setValue(false);
            }
        });
    }

    /**
     * Unlike the other calls, this callback may run on any thread: each PicGUID is set on the main
     * looper, so every answer reaches the observer. A successful body must be a JSON object with a
     * "PicGUID" string. If parsing fails the exception is only printed and apply is not updated.
     */
    public void uploadPicture(MutableLiveData<Boolean> showLoading, int id, String picName, String description, String picData, String guid, MutableLiveData<String> apply) {
        // The flag is raised with setValue, so this method itself must be called on the main
        // thread; only its callbacks can run elsewhere.
        showLoading.setValue(true);
        InspectApi.getInstance().uploadPicture(1010, id, picName, description, picData, guid, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data, String message, int count) {
                // Lowered before parsing, so a malformed body still ends the loading state.
                showLoading.postValue(false);
                try {
                    // Read into a local so the posted lambda carries a fixed value; this local
                    // shadows the method's guid parameter.
                    String guid = (new JSONObject(data)).getString("PicGUID");
                    new Handler(Looper.getMainLooper()).post(() -> apply.setValue(guid));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                // postValue rather than setValue, since this callback may run on a background
                // thread.
                showLoading.postValue(false);
                // The callback may run off the main thread; ToastUtils posts the toast to the main
                // looper.
                ToastUtils.show(message);
            }
        });
    }
}
