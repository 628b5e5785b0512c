/*
 * Loads what is shown for one client visit of a task: the schedule, its attendance records, the
 * task and the task's results. Each load reads ids from values already in scheduleLive or
 * taskLive, so scheduleLive must hold a schedule before any call. loadResults also needs taskLive
 * filled by loadTask, because it passes the task's promotor template. Repository singletons fill
 * the LiveData passed in and share the inherited busy flag.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.promotor.inspect.InspectAttendanceRepository;
import com.telvolia.promotor.inspect.InspectTaskRepository;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;

import java.util.List;

public class InspectTaskClientVM extends MyViewModel {
    private MutableLiveData<InspectTaskSchedule> scheduleLive;
    private MutableLiveData<InspectTask> taskLive;
    private MutableLiveData<List<InspectResult>> resultsLive;
    private MutableLiveData<List<InspectAttendance>> attendancesLive;

    /**
     * Reloads the schedule by its id; the screen's schedule observer then reloads the rest.
     */
    public void loadSchedule() {
        // scheduleLive is both the source of the id and the target, so the reloaded schedule
        // replaces the one the id was read from.
        InspectAttendanceRepository.getInstance().loadTaskSchedule(getBusy(), getScheduleLive().getValue().getID(), getScheduleLive());
    }

    public void loadAttendances() {
        InspectTaskRepository.getInstance().loadAttendanceList(getBusy(), getScheduleLive().getValue().getID(), getAttendancesLive());
    }

    public void loadTask() {
        // Uses the task id stored on the schedule, not the schedule's own id.
        InspectTaskRepository.getInstance().loadTask(getBusy(), getScheduleLive().getValue().getTask(), getTaskLive());
    }

    public void loadResults() {
        // Results are selected by schedule id together with the task's promotor template.
        InspectTaskRepository.getInstance().loadResults(
                getBusy(),
                getScheduleLive().getValue().getID(),
                getTaskLive().getValue().getPromotorTemplate(),
                getResultsLive());
    }

    public MutableLiveData<List<InspectAttendance>> getAttendancesLive() {
        if (attendancesLive == null) {
            attendancesLive = new MutableLiveData<>();
        }
        return attendancesLive;
    }

    public MutableLiveData<List<InspectResult>> getResultsLive() {
        if (resultsLive == null) {
            resultsLive = new MutableLiveData<>();
        }
        return resultsLive;
    }

    public MutableLiveData<InspectTask> getTaskLive() {
        if (taskLive == null) {
            taskLive = new MutableLiveData<>();
        }
        return taskLive;
    }

    public MutableLiveData<InspectTaskSchedule> getScheduleLive() {
        if (scheduleLive == null) {
            scheduleLive = new MutableLiveData<>();
        }
        return scheduleLive;
    }
}
