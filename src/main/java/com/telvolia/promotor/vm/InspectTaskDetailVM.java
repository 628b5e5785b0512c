/*
 * Loads the schedules of one task. taskLive must hold the task before loadSchedules, whose id
 * selects the schedules the repository places in schedulesLive.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.promotor.inspect.InspectScheduleRepository;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;

import java.util.List;

public class InspectTaskDetailVM extends MyViewModel {
    private MutableLiveData<InspectTask> taskLive;
    private MutableLiveData<List<InspectTaskSchedule>> schedulesLive;

    public void loadSchedules() {
        // The task id is read when this is called, so a changed taskLive needs another call to
        // refresh the list.
        InspectScheduleRepository.getInstance().loadSchedules(getBusy(), getTaskLive().getValue().getID(), getSchedulesLive());
    }

    public MutableLiveData<InspectTask> getTaskLive() {
        if (taskLive == null) {
            taskLive = new MutableLiveData<>();
        }
        return taskLive;
    }

    public MutableLiveData<List<InspectTaskSchedule>> getSchedulesLive() {
        if (schedulesLive == null) {
            schedulesLive = new MutableLiveData<>();
        }
        return schedulesLive;
    }
}
