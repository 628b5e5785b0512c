/*
 * Reads one inspection task, the attendance records of a schedule, and the results of a schedule
 * and template, each with its own request from a shared instance. Every method raises showLoading,
 * and each callback lowers it first; success publishes the reply to apply unchanged, failure shows
 * the message instead. The three calls do not depend on each other, but if a caller passes one
 * showLoading to several of them, the first reply to arrive lowers the flag for all.
 */
package com.telvolia.promotor.inspect;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.api.InspectApi;
import com.telvolia.promotor.api.UserApi;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.network.ResultCallback;

import java.util.List;

public class InspectTaskRepository {

    private static InspectTaskRepository instance;

    /**
     * Lazily creates the one shared instance; the inner check under the lock stops a second
     * creation by a thread that was waiting.
     */
    public static InspectTaskRepository getInstance() {
        if (instance == null) {
            synchronized (InspectTaskRepository.class) {
                if (instance == null) {
                    instance = new InspectTaskRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Publishes the task with this id as the API returns it.
     */
    public void loadTask(MutableLiveData<Boolean> showLoading, int id, MutableLiveData<InspectTask> apply) {
        showLoading.setValue(true);
        InspectApi.getInstance().loadTask(Sequence.GetInspectTaskByID, id, new ResultCallback<InspectTask>() {
            @Override
            public void onSuccess(int code, InspectTask data, String rawData, int count) {
                showLoading.setValue(false);
                apply.setValue(data);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                showLoading.setValue(false);
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Goes through the user API rather than InspectApi and publishes the attendance list of the
     * given schedule.
     */
    public void loadAttendanceList(MutableLiveData<Boolean> showLoading, int scheduleId, MutableLiveData<List<InspectAttendance>> apply) {
        showLoading.setValue(true);
        UserApi.getInstance().loadAttendancesBySchedule(1004, scheduleId, new ResultCallback<List<InspectAttendance>>() {
            @Override
            public void onSuccess(int code, List<InspectAttendance> data, String rawData, int count) {
                showLoading.setValue(false);
                apply.setValue(data);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                showLoading.setValue(false);
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Passes scheduleId and templateId to the results query unchanged. A failed call leaves the
     * previously published list in place.
     */
    public void loadResults(MutableLiveData<Boolean> showLoading, int scheduleId, int templateId, MutableLiveData<List<InspectResult>> apply) {
        showLoading.setValue(true);
        InspectApi.getInstance().loadResults(Sequence.InspectResultGetByInspectSchedule, scheduleId, templateId, new ResultCallback<List<InspectResult>>() {
            @Override
            public void onSuccess(int code, List<InspectResult> data, String rawData, int count) {
                showLoading.setValue(false);
                // The list is handed over as returned, an empty one included.
                apply.setValue(data);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                showLoading.setValue(false);
                ToastUtils.show(message);
            }
        });
    }
}
