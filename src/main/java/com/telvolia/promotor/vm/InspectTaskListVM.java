/*
 * Loads inspection tasks for a date range. The begin and end dates are created lazily, defaulting
 * to five days before and five days after the current date in DATE_FORMAT. loadTasks sends
 * whatever they hold at call time, so edits to either date show only after another load.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.promotor.inspect.InspectTaskListRepository;
import com.telvolia.promotor.model.InspectTask;

import java.util.List;

public class InspectTaskListVM extends MyViewModel {
    private MutableLiveData<String> beginDateLive;
    private MutableLiveData<String> endDateLive;
    private MutableLiveData<List<InspectTask>> tasksLive;

    public void loadTasks() {
        InspectTaskListRepository.getInstance().loadTasks(
                getBusy(),
                getBeginDate().getValue(),
                getEndDate().getValue(),
                getTasks());
    }

    public MutableLiveData<String> getBeginDate() {
        if (beginDateLive == null) {
            beginDateLive = new MutableLiveData<>();
            // Adds -5 days to the current date formatted as DATE_FORMAT. The end date getter adds
            // +5 the same way, giving a window centred on today.
            beginDateLive.setValue(DateUtil.addDays(DateUtil.formatCurrentTime(DateUtil.DATE_FORMAT), -5, DateUtil.DATE_FORMAT));
        }
        return beginDateLive;
    }

    public MutableLiveData<String> getEndDate() {
        if (endDateLive == null) {
            endDateLive = new MutableLiveData<>();
            endDateLive.setValue(DateUtil.addDays(DateUtil.formatCurrentTime(DateUtil.DATE_FORMAT), 5, DateUtil.DATE_FORMAT));
        }
        return endDateLive;
    }

    public MutableLiveData<List<InspectTask>> getTasks() {
        if (tasksLive == null) {
            tasksLive = new MutableLiveData<>();
        }
        return tasksLive;
    }
}
