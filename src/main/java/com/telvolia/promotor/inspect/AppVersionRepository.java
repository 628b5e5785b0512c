/*
 * Provides two read calls through one shared instance: the newest app version for a client type
 * and device model, and the inspection schedules between two dates. Each raises showLoading, then
 * on success lowers it and publishes the reply to apply, or on failure shows the message and
 * lowers it while apply keeps its old value.
 */
package com.telvolia.promotor.inspect;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.api.InspectApi;
import com.telvolia.promotor.api.UserApi;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.network.ResultCallback;

import java.util.List;

public class AppVersionRepository {
    private static AppVersionRepository instance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private AppVersionRepository(){

    }

    /**
     * The second null check under the lock keeps two racing first calls from creating two
     * instances.
     */
    public static AppVersionRepository getInstance() {
        if (instance == null) {
            synchronized (AppVersionRepository.class) {
                if (instance == null) {
                    instance = new AppVersionRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Same request and handling as AppRepository.loadAppVersion, with Build.MODEL sent beside the
     * client type.
     */
    public void loadVersion(MutableLiveData<Boolean> showLoading, String clientType, MutableLiveData<AppVersion> apply) {
        showLoading.setValue(true);
        UserApi.getInstance().loadLastVersion(0, clientType, Build.MODEL, new ResultCallback<AppVersion>() {
            @Override
            public void onSuccess(int code, AppVersion data, String message, int count) {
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
     * The start and end dates are forwarded as given, without parsing or checks here, and the list
     * is published as returned.
     */
    public void loadScheduleByDates(MutableLiveData<Boolean> showLoading, String startDate, String endDate, MutableLiveData<List<InspectTaskSchedule>> apply){
        showLoading.setValue(true);
        InspectApi.getInstance().loadScheduleListByDate(Sequence.GetInspectTaskScheduleByPromotor, startDate, endDate, new ResultCallback<List<InspectTaskSchedule>>() {
            @Override
            public void onSuccess(int code, List<InspectTaskSchedule> data, String message, int count) {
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
