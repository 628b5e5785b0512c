/*
 * Loads the inspection tasks between two dates from a shared instance and publishes them to apply,
 * raising showLoading for the request and lowering it in either callback; a failure shows the
 * message and leaves apply unchanged.
 */
package com.telvolia.promotor.inspect;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.api.InspectApi;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.network.ResultCallback;

import java.util.List;

public class InspectTaskListRepository {

    private static InspectTaskListRepository instance;

    /**
     * Locks only while the instance is still null; the inner check keeps creation to one instance.
     */
    public static InspectTaskListRepository getInstance() {
        if (instance == null) {
            synchronized (InspectTaskListRepository.class) {
                if (instance == null) {
                    instance = new InspectTaskListRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The date strings go to the request untouched, and the returned list is published without
     * changes.
     */
    public void loadTasks(MutableLiveData<Boolean> showLoading, String startDate, String endDate, MutableLiveData<List<InspectTask>> apply) {
        showLoading.setValue(true);
        InspectApi.getInstance().loadTaskList(Sequence.GetInspectTaskListsByPromtor, startDate, endDate, new ResultCallback<List<InspectTask>>() {
            @Override
            public void onSuccess(int code, List<InspectTask> data, String rawData, int count) {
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
