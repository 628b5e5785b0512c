/*
 * Records one promoter's attendance: the promoter's ID and name, on and off times as text, and an
 * attendance state code with its display name.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

/**
 * 销售人员考勤、门店考勤
 */
public class Schedule implements Serializable {


    private int Promotor = 0;
    private String PromotorName = "";
    /**
     * Times are plain strings starting at ""; nothing here parses or validates them.
     */
    private String OnTime = "";
    private String OffTime = "";
    /**
     * These two have no initializer, unlike the fields above, so a fresh Schedule reports state 0
     * and a null state name until they are set.
     */
    private int AttendanceState;
    private String AttendanceStateName;

    public int getAttendanceState() {
        return AttendanceState;
    }

    public String getAttendanceStateName() {
        return AttendanceStateName;
    }

    public String getOffTime() {
        return OffTime;
    }

    public String getOnTime() {
        return OnTime;
    }

    public int getPromotor() {
        return Promotor;
    }

    public String getPromotorName() {
        return PromotorName;
    }

    public void setAttendanceState(int AttendanceState) {
        this.AttendanceState = AttendanceState;
    }

    public void setAttendanceStateName(String AttendanceStateName) {
        this.AttendanceStateName = AttendanceStateName;
    }

    public void setOffTime(String offTime) {
        OffTime = offTime;
    }

    public void setOnTime(String onTime) {
        OnTime = onTime;
    }

    public void setPromotor(int promotor) {
        Promotor = promotor;
    }

    public void setPromotorName(String promotorName) {
        PromotorName = promotorName;
    }

}
