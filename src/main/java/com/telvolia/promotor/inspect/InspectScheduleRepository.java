/*
 * Loads the schedules of one task and regroups them by client before publishing: the first
 * schedule of each client stays in the top list and collects deep copies of all that client's
 * schedules as children, while later schedules of the same client are removed. The reply's list is
 * changed in place and then given to apply; a failure shows the message and leaves apply
 * unchanged.
 */
package com.telvolia.promotor.inspect;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.util.ObjectCloner;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.api.InspectApi;
import com.telvolia.promotor.common.Sequence;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.network.ResultCallback;

import java.util.List;

public class InspectScheduleRepository {

    private static InspectScheduleRepository instance;

    public static InspectScheduleRepository getInstance() {
        if (instance == null) {
            synchronized (InspectScheduleRepository.class) {
                if (instance == null) {
                    instance = new InspectScheduleRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Example: for schedules A (client 1), B (client 2), C (client 1), A ends with children [C',
     * A'], B with [B'], and the published list is [A, B].
     */
    public void loadSchedules(MutableLiveData<Boolean> showLoading, int id, MutableLiveData<List<InspectTaskSchedule>> apply) {
        showLoading.setValue(true);
        InspectApi.getInstance().loadScheduleListByTask(Sequence.GetInspectTaskScheduleByPromotor, id, new ResultCallback<List<InspectTaskSchedule>>() {
            @Override
            public void onSuccess(int code, List<InspectTaskSchedule> data, String rawData, int count) {
                showLoading.setValue(false);
                // An empty result is published as it is.
                if (data.size() > 0) {
                    // Group schedules of the same client under the first entry of that client
                    for (int i = 0; i < data.size(); i++) {
                        // Each entry gets a deep copy of itself as a child, so its own schedule
                        // also appears in its sub-list.
                        data.get(i).getInspectTaskScheduleList().add(ObjectCloner.deepCopy(data.get(i)));
                        // Walks backwards so removing index j never shifts an entry still to be
                        // checked.
                        for (int j = data.size() - 1; j > i; j--) {
                            if (data.get(i).getClient() == data.get(j).getClient()) {
                                // Each match goes to the front, so several matches end up in list
                                // order before the entry's own copy: matches C then D under A give
                                // [C', D', A'].
                                data.get(i).getInspectTaskScheduleList().add(0, ObjectCloner.deepCopy(data.get(j)));
                                // The duplicate leaves the top list once its copy is stored, so
                                // later outer passes never see it.
                                data.remove(j);
                            }
                        }
                    }
                }
                // apply receives the same list object that came in the reply, now regrouped.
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
