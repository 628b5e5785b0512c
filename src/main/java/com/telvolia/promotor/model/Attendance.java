/*
 * Serializable attendance record holding check-in and check-out times, positions and addresses,
 * state codes with display names, and linked retailer, client, staff and schedule ids. It also
 * holds meeting notes and an attachment list. Every field gets a non-null starting value: zero for
 * numbers, "1900-01-01" for times, empty strings for text and an empty list for attachments. A
 * fresh object, or one Gson decodes from a reply missing some keys, therefore gives no nulls
 * unless a setter or the reply itself supplies one. The accessors are plain getters and setters
 * sorted by name, with no checks or conversions.
 */
package com.telvolia.promotor.model;

import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Attendance implements Serializable {
    private int ID = 0;
    private int Classify = 0;
    private String ClassifyName = "";
    /**
     * Times are kept as strings and never parsed here, so any format check or comparison happens
     * in the caller. "1900-01-01" is the starting value for BeginTime, EndTime and both schedule
     * times.
     */
    private String BeginTime = "1900-01-01";
    private String EndTime = "1900-01-01";
    private int Schedule = 0;
    /**
     * The start position is Longitude/Latitude and the end position has its own EndWork pair. All
     * four start at 0.0, so by value alone a real 0 cannot be told from an unset coordinate.
     */
    private double Longitude = 0;
    private double Latitude = 0;
    private double EndWorkLongitude = 0;
    private double EndWorkLatitude = 0;
    private String Address = "";
    private String EndAddress = "";
    /**
     * Retailer, Client, Schedule, InspectSchedule and Staff are separate int ids, each paired with
     * a name string where one exists. The class never looks either side up from the other.
     */
    private int Retailer = 0;
    private String RetailerName = "";
    private int Client = 0;
    private String ClientName = "";
    private int InspectSchedule = 0;
    /*拜访计划开始时间*/
    private String InspectScheduleOnTime = "1900-01-01";
    /*拜访计划结束时间*/
    private String InspectScheduleOffTime = "1900-01-01";
    /**
     * Each state is kept twice, as an int code and a name string. The class does not keep them in
     * step, so setOnState leaves OnStateName as it was.
     */
    private int OnState = 0;
    /*上班签到状态*/
    private String OnStateName = "";
    private int OffState = 0;
    /*下班签退状态*/
    private String OffStateName = "";
    private String Remark = "";
    /**
     * ImageGUID is a separate string from Atts, and nothing in this class links the two.
     */
    private String ImageGUID = "00000000-0000-0000-0000-000000000000";

    private String MeetingSubject = "";
    private String MeetingContent = "";
    private String MeetingNextPlan = "";
    /**
     * MeetingNextPlanCompleteDate starts as an empty string, unlike the time fields above that
     * start at "1900-01-01".
     */
    private String MeetingNextPlanCompleteDate = "";
    private String MeetingPerson = "";

    /**
     * Atts starts as an empty ArrayList, so getAtts never returns null on a fresh object.
     */
    private List<Attachment> Atts = new ArrayList<>();

    /**
     * 人员编码
     */
    private int Staff = 0;
    private String StaffName = "";

    /**
     * Getters return fields as stored; no default is re-applied if a setter stored null.
     */
    public String getAddress() {
        return Address;
    }

    /**
     * Hands back the live list, so adding to the result changes this record.
     */
    public List<Attachment> getAtts() {
        return Atts;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public int getClassify() {
        return Classify;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public int getClient() {
        return Client;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public String getEndTime() {
        return EndTime;
    }

    public double getEndWorkLatitude() {
        return EndWorkLatitude;
    }

    public double getEndWorkLongitude() {
        return EndWorkLongitude;
    }

    public int getID() {
        return ID;
    }

    public String getImageGUID() {
        return ImageGUID;
    }

    public int getInspectSchedule() {
        return InspectSchedule;
    }

    public String getInspectScheduleOffTime() {
        return InspectScheduleOffTime;
    }

    public String getInspectScheduleOnTime() {
        return InspectScheduleOnTime;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getMeetingContent() {
        return MeetingContent;
    }

    public String getMeetingNextPlan() {
        return MeetingNextPlan;
    }

    public String getMeetingNextPlanCompleteDate() {
        return MeetingNextPlanCompleteDate;
    }

    public String getMeetingPerson() {
        return MeetingPerson;
    }

    public String getMeetingSubject() {
        return MeetingSubject;
    }

    public int getOffState() {
        return OffState;
    }

    public String getOffStateName() {
        return OffStateName;
    }

    public int getOnState() {
        return OnState;
    }

    public String getOnStateName() {
        return OnStateName;
    }

    public String getRemark() {
        return Remark;
    }

    public int getRetailer() {
        return Retailer;
    }

    public String getRetailerName() {
        return RetailerName;
    }

    public int getSchedule() {
        return Schedule;
    }

    public int getStaff() {
        return Staff;
    }

    public String getStaffName() {
        return StaffName;
    }

    /**
     * Setters assign without validation: coordinates are not range-checked, and strings may be
     * null or empty.
     */
    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Keeps the caller's list object itself, null included, so later changes the caller makes to
     * that list show up here.
     */
    public void setAtts(List<Attachment> atts) {
        Atts = atts;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public void setClassify(int classify) {
        Classify = classify;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public void setClient(int client) {
        Client = client;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public void setEndAddress(String endAddress) {
        EndAddress = endAddress;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setEndWorkLatitude(double endWorkLatitude) {
        EndWorkLatitude = endWorkLatitude;
    }

    public void setEndWorkLongitude(double endWorkLongitude) {
        EndWorkLongitude = endWorkLongitude;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImageGUID(String imageGUID) {
        ImageGUID = imageGUID;
    }

    public void setInspectSchedule(int inspectSchedule) {
        InspectSchedule = inspectSchedule;
    }

    public void setInspectScheduleOffTime(String inspectScheduleOffTime) {
        InspectScheduleOffTime = inspectScheduleOffTime;
    }

    public void setInspectScheduleOnTime(String inspectScheduleOnTime) {
        InspectScheduleOnTime = inspectScheduleOnTime;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setMeetingContent(String meetingContent) {
        MeetingContent = meetingContent;
    }

    public void setMeetingNextPlan(String meetingNextPlan) {
        MeetingNextPlan = meetingNextPlan;
    }

    public void setMeetingNextPlanCompleteDate(String meetingNextPlanCompleteDate) {
        MeetingNextPlanCompleteDate = meetingNextPlanCompleteDate;
    }

    public void setMeetingPerson(String meetingPerson) {
        MeetingPerson = meetingPerson;
    }

    public void setMeetingSubject(String meetingSubject) {
        MeetingSubject = meetingSubject;
    }

    public void setOffState(int offState) {
        OffState = offState;
    }

    public void setOffStateName(String offStateName) {
        OffStateName = offStateName;
    }

    public void setOnState(int onState) {
        OnState = onState;
    }

    public void setOnStateName(String onStateName) {
        OnStateName = onStateName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setRetailer(int retailer) {
        Retailer = retailer;
    }

    public void setRetailerName(String retailerName) {
        RetailerName = retailerName;
    }

    public void setSchedule(int schedule) {
        Schedule = schedule;
    }

    public void setStaff(int staff) {
        Staff = staff;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }
}
