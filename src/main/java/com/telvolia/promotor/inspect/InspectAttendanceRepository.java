/*
 * Loads attendance records in a date range and a single task schedule by id, each with one request
 * from a shared instance. Both raise showLoading, lower it in either callback, publish the reply
 * to apply on success, and on failure show the message while apply keeps its last value.
 */
package com.telvolia.promotor.inspect;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.api.InspectApi;
import com.telvolia.promotor.api.UserApi;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.network.ResultCallback;

import java.util.List;

public class InspectAttendanceRepository {

    private static InspectAttendanceRepository instance;

    /**
     * Lazily creates the single instance; the check inside the lock stops a waiting thread from
     * creating a second one.
     */
    public static InspectAttendanceRepository getInstance() {
        if (instance == null) {
            synchronized (InspectAttendanceRepository.class) {
                if (instance == null) {
                    instance = new InspectAttendanceRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The date strings are forwarded unchanged, and the list is published as returned, with no
     * filtering or ordering here.
     */
    public void loadAttendance(MutableLiveData<Boolean> showLoading, String startDate, String endDate, MutableLiveData<List<InspectAttendance>> apply) {
        showLoading.setValue(true);
        UserApi.getInstance().loadAttendancesByTime(Sequence.GetInspectAttendanceListBySchedule, startDate, endDate, new ResultCallback<List<InspectAttendance>>() {
            @Override
            public void onSuccess(int code, List<InspectAttendance> data, String rawData, int count) {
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
     * Publishes the one schedule with this id; an error response leaves apply holding whatever it
     * held before.
     */
    public void loadTaskSchedule(MutableLiveData<Boolean> showLoading, int id, MutableLiveData<InspectTaskSchedule> apply) {
        showLoading.setValue(true);
        InspectApi.getInstance().loadSchedule(1003, id, new ResultCallback<InspectTaskSchedule>() {
            @Override
            public void onSuccess(int code, InspectTaskSchedule data, String rawData, int count) {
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

}
