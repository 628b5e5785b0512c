/*
 * Holds the state for a list of attendance records filtered by a date range, plus one task
 * schedule loaded by id. Both date fields are created lazily on first access. Their default window
 * runs from five days before to five days after the current date. Each load passes the inherited
 * busy flag and a target LiveData to a repository singleton, which fills that LiveData.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.promotor.inspect.InspectAttendanceRepository;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.InspectTaskSchedule;

import java.util.List;

public class AttendanceListVM extends MyViewModel {

    private MutableLiveData<String> beginDate, endDate;
    private MutableLiveData<List<InspectAttendance>> attendances;
    private MutableLiveData<InspectTaskSchedule> schedule;

    public void loadSchedule(int scheduleId) {
        InspectAttendanceRepository.getInstance().loadTaskSchedule(getBusy(), scheduleId, getSchedule());
    }

    public void loadAttendancesByDate() {
        // The dates are read when this is called, so a screen that edits beginDate or endDate must
        // do so first. If neither getter has run yet, this call also seeds the default window.
        InspectAttendanceRepository.getInstance().loadAttendance(getBusy(), getBeginDate().getValue(), getEndDate().getValue(), getAttendances());
    }

    public MutableLiveData<String> getBeginDate() {
        if (beginDate == null) {
            beginDate = new MutableLiveData<>();
            // The current time is formatted with DATE_FORMAT, and -5 days is added to that text.
            // getEndDate does the same with +5.
            beginDate.setValue(DateUtil.addDays(DateUtil.formatCurrentTime(DateUtil.DATE_FORMAT), -5, DateUtil.DATE_FORMAT));
        }
        return beginDate;
    }

    public MutableLiveData<String> getEndDate() {
        if (endDate == null) {
            endDate = new MutableLiveData<>();
            endDate.setValue(DateUtil.addDays(DateUtil.formatCurrentTime(DateUtil.DATE_FORMAT), 5, DateUtil.DATE_FORMAT));
        }
        return endDate;
    }

    public MutableLiveData<List<InspectAttendance>> getAttendances() {
        if (attendances == null) {
            attendances = new MutableLiveData<List<InspectAttendance>>();
        }
        return attendances;
    }

    public MutableLiveData<InspectTaskSchedule> getSchedule() {
        if (schedule == null) {
            schedule = new MutableLiveData<>();
        }
        return schedule;
    }
}
