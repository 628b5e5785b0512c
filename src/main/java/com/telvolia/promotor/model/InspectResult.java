/*
 * Carries one inspection record: the client, promoter and warehouse it concerns, its template,
 * task, plan and visit links, improvement follow-up, score, position, and three child lists
 * holding filled data items, raised issues and attachments. Most fields start from non-null
 * defaults, with dates kept as text. isFillComplete is the only method with logic: it walks the
 * Items list and uses each detail's must-fill flag and filled text to decide whether the record
 * counts as complete.
 */
package com.telvolia.promotor.model;

import android.text.TextUtils;

import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 巡检行动
 */
public class InspectResult implements Serializable {
    private int ID = 0;//ID
    private int Classify;//类别
    private String ClassifyName = "";//类别名称
    private int Client = 0;//客户
    private String ClientName = "";//客户名称
    private int Promotor = 0;//促销员
    private String PromotorName = "";//促销员姓名
    private int InspectTemplate = 0;//模版
    /**
     * Unlike the other name fields, this one has no initializer, so getInspectTemplateName returns
     * null until a value is set.
     */
    private String InspectTemplateName;//模版名称
    private int Dim2KeyMode = 0;//动态维度模式
    private int VisitJob = 0;//拜访工作
    private int VisitTemplate = 0;//拜访模版
    private String VisitTemplateName = "";//拜访模版名称
    private int InspectTask = 0;//任务
    private String InspectTaskName = "";//任务名称
    private int InspectSchedule;//巡检计划
    private String NoticeRole = "";//通知角色
    private String InspectText = "";//巡检文本
    /**
     * Dates are stored as strings, not date types, and a new record carries 1900-01-01 until a
     * real date is set. Nothing here parses or validates their format.
     */
    private String PreImproveDate = "1900-01-01";//预改善日期
    private int State = 0;//状态
    private String StateName = "";//状态名称
    private String ImproveText = "";//改善文本
    private String ActImproveDate = "1900-01-01";//实际改善日期
    private int ActImproveStaff = 0;//实际改善人工号
    private String ActImproveStaffName = "";//实际改善人姓名
    /**
     * Kept as given; this class does not add up the detail Scores into this total.
     */
    private double TotalScore = 0.0;//总分
    /**
     * Kept as plain text, and nothing in this class parses it as a UUID.
     */
    private String PhotosGUID = "00000000-0000-0000-0000-000000000000";//照片GUID
    /**
     * Coordinates default to 0.0 and are stored as given, with no range checks.
     */
    private double Longitude = 0.0;//经度
    private double Latitude = 0.0;//纬度
    private String Remark = "";//备注
    private String InsertTime = "1900-01-01";//录入时间
    private int InsertStaff = 0;//录入人ID
    private String InsertStaffName = "";//录入人姓名
    /**
     * Items, Issues and Atts start as empty lists, so their getters return a list rather than null
     * until a setter stores null. The getters hand back these same list objects, so edits made
     * through them change this record.
     */
    private List<InspectResult_Detail> Items = new ArrayList<>();//数据项
    private List<InspectResult_Issue> Issues = new ArrayList<>();//巡检问题
    private List<Attachment> Atts = new ArrayList<>();//图片
    private int WareHouse = 0;//仓库
    private String WareHouseName = "";//仓库名
    /**
     * Defaults to 0; this class stores and returns it but never uses it in its own logic.
     */
    private int GeoOffset = 0;
    /**
     * Returns false as soon as any detail with IsMustFill equal to 1 has a null or empty FillValue
     * or FillName. Each other detail that is blank lowers the count by one, so the result is true
     * only if at least one detail has both value and name. Example: one filled required item and
     * two blank optional items give 3 - 2 = 1, so true. Two blank optional items give 0, so false,
     * and an empty list also gives false.
     */
    public boolean isFillComplete(){
        // The count starts at the full list size. A required detail is never subtracted, because
        // to get past the check it must already be filled.
        int totalItems = Items.size();
        for (int index = 0; index < Items.size(); index++){
            InspectResult_Detail detail = Items.get(index);
            // Only the exact value 1 marks a detail as required; any other value, including the
            // default 0, is treated as optional.
            if(detail.getIsMustFill() == 1){
                if(TextUtils.isEmpty(detail.getFillValue()) || TextUtils.isEmpty(detail.getFillName())){
                    return false;
                }
            } else {
                if(TextUtils.isEmpty(detail.getFillValue()) || TextUtils.isEmpty(detail.getFillName())){
                    totalItems--;
                }
            }
        }
        // Reaching this line means every required detail is filled, so the count now tells only
        // whether anything at all was entered.
        return totalItems != 0;
    }
    public String getActImproveDate() {
        return ActImproveDate;
    }

    public int getActImproveStaff() {
        return ActImproveStaff;
    }

    public String getActImproveStaffName() {
        return ActImproveStaffName;
    }

    public List<Attachment> getAtts() {
        return Atts;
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

    public int getDim2KeyMode() {
        return Dim2KeyMode;
    }

    public int getGeoOffset() {
        return GeoOffset;
    }

    public int getID() {
        return ID;
    }

    public String getImproveText() {
        return ImproveText;
    }

    public int getInsertStaff() {
        return InsertStaff;
    }

    public String getInsertStaffName() {
        return InsertStaffName;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public int getInspectSchedule() {
        return InspectSchedule;
    }

    public int getInspectTask() {
        return InspectTask;
    }

    public String getInspectTaskName() {
        return InspectTaskName;
    }

    public int getInspectTemplate() {
        return InspectTemplate;
    }

    public String getInspectTemplateName() {
        return InspectTemplateName;
    }

    public String getInspectText() {
        return InspectText;
    }

    public List<InspectResult_Issue> getIssues() {
        return Issues;
    }

    public List<InspectResult_Detail> getItems() {
        return Items;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getNoticeRole() {
        return NoticeRole;
    }

    public String getPhotosGUID() {
        return PhotosGUID;
    }

    public String getPreImproveDate() {
        return PreImproveDate;
    }

    public int getPromotor() {
        return Promotor;
    }

    public String getPromotorName() {
        return PromotorName;
    }

    public String getRemark() {
        return Remark;
    }

    public int getState() {
        return State;
    }

    public String getStateName() {
        return StateName;
    }

    public double getTotalScore() {
        return TotalScore;
    }

    public int getVisitJob() {
        return VisitJob;
    }

    public int getVisitTemplate() {
        return VisitTemplate;
    }

    public String getVisitTemplateName() {
        return VisitTemplateName;
    }

    public int getWareHouse() {
        return WareHouse;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setActImproveDate(String actImproveDate) {
        ActImproveDate = actImproveDate;
    }

    public void setActImproveStaff(int actImproveStaff) {
        ActImproveStaff = actImproveStaff;
    }

    public void setActImproveStaffName(String actImproveStaffName) {
        ActImproveStaffName = actImproveStaffName;
    }

    /**
     * Replaces the attachment list reference without copying it.
     */
    public void setAtts(List<Attachment> atts) {
        Atts = atts;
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

    public void setDim2KeyMode(int dim2KeyMode) {
        Dim2KeyMode = dim2KeyMode;
    }

    public void setGeoOffset(int geoOffset) {
        GeoOffset = geoOffset;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImproveText(String improveText) {
        ImproveText = improveText;
    }

    public void setInsertStaff(int insertStaff) {
        InsertStaff = insertStaff;
    }

    public void setInsertStaffName(String insertStaffName) {
        InsertStaffName = insertStaffName;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public void setInspectSchedule(int inspectSchedule) {
        InspectSchedule = inspectSchedule;
    }

    public void setInspectTask(int inspectTask) {
        InspectTask = inspectTask;
    }

    public void setInspectTaskName(String inspectTaskName) {
        InspectTaskName = inspectTaskName;
    }

    public void setInspectTemplate(int inspectTemplate) {
        InspectTemplate = inspectTemplate;
    }

    public void setInspectTemplateName(String inspectTemplateName) {
        InspectTemplateName = inspectTemplateName;
    }

    public void setInspectText(String inspectText) {
        InspectText = inspectText;
    }

    public void setIssues(List<InspectResult_Issue> issues) {
        Issues = issues;
    }

    /**
     * Stores the reference as given. isFillComplete calls size on this list, so it must not be
     * null when that method runs.
     */
    public void setItems(List<InspectResult_Detail> items) {
        Items = items;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setNoticeRole(String noticeRole) {
        NoticeRole = noticeRole;
    }

    public void setPhotosGUID(String photosGUID) {
        PhotosGUID = photosGUID;
    }

    public void setPreImproveDate(String preImproveDate) {
        PreImproveDate = preImproveDate;
    }

    public void setPromotor(int promotor) {
        Promotor = promotor;
    }

    public void setPromotorName(String promotorName) {
        PromotorName = promotorName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setState(int state) {
        State = state;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public void setTotalScore(double totalScore) {
        TotalScore = totalScore;
    }

    public void setVisitJob(int visitJob) {
        VisitJob = visitJob;
    }

    public void setVisitTemplate(int visitTemplate) {
        VisitTemplate = visitTemplate;
    }

    public void setVisitTemplateName(String visitTemplateName) {
        VisitTemplateName = visitTemplateName;
    }

    public void setWareHouse(int wareHouse) {
        WareHouse = wareHouse;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }
}
