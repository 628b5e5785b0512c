/*
 * Holds one inspection task: its name and description, date range and close date, category,
 * template, city, state, related product, supplier, agency and fee application, target and actual
 * counts, and the staff assigned to it. Each related entity is kept as an int id next to a name
 * string, and nothing links a pair together. It is a plain Serializable bean with no logic, and
 * counts and dates are stored as given, without checks.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 巡检任务
 */
public class InspectTask implements Serializable {
    private int ID = 0;//ID
    private String Name = "";//名称
    /**
     * Content has no initializer, so getContent returns null on a new task, unlike the other
     * strings, which start empty.
     */
    private String Content;//任务描述
    /**
     * Dates are plain strings that default to empty text, and no check here keeps BeginDate before
     * EndDate or parses any of them.
     */
    private String BeginDate = "";//开始日期
    private String EndDate = "";//结束日期
    private String CloseDate = "";//关闭日期
    private int Classify = 0;//类别
    private String ClassifyName = "";//类别名称
    /**
     * Template and PromotorTemplate are separate template ids, and the class keeps both without
     * relating them.
     */
    private int Template = 0;//巡检模板
    private int City = 0;//城市
    private String CityName = "";//城市名
    /**
     * CityLevel is a plain int with no range rule here.
     */
    private int CityLevel = 0;//城市级别
    /**
     * State and StateName are set separately, so a new task reads state 0 with an empty name.
     */
    private int State = 0;//状态
    private String StateName = "";//状态名
    private int RelateProduct = 0;//相关产品
    private String RelateProductName = "";//相关产品名称
    private String Remark = "";//备注信息
    private String InsertTime = "";//插入时间
    private int InsertStaff = 0;//插入组织者
    /**
     * Declared as Object rather than String, although it starts as an empty string.
     * getInsertStaffName returns Object, so callers need toString or a cast to use it as text, and
     * setInsertStaffName accepts any object.
     */
    private Object InsertStaffName = "";//插入者名字
    /**
     * TargetQty, ActCount and PreActCounts are independent ints. Nothing here compares ActCount
     * with PreActCounts or TargetQty, or stops any of them from going negative.
     */
    private int TargetQty = 0;//目标陈列数
    private int ActCount = 0;//已执行门店个数
    private int PromotorTemplate = 0;//终端拜访模版
    private int PreActCounts = 0;//计划执行门店个数
    /**
     * The FeeApply id and FeeApplyCode are stored independently, and setting one does not fill in
     * the other.
     */
    private int FeeApply = 0;//费用申请
    private String FeeApplyCode = "";//费用申请单号
    private int RelateSupplier = 0;//关联供应商ID
    private String RelateSupplierName = "";//关联供应商Name
    private int RelateAgency = 0;//商务ID
    private String RelateAgencyName = "";//商务名字
    /**
     * Starts empty, so getToStaffs returns a list rather than null until setToStaffs stores null.
     */
    private List<ToStaffsBean> ToStaffs = new ArrayList<>();//任务人员信息
    public int getActCount() {
        return ActCount;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public int getCity() {
        return City;
    }

    public int getCityLevel() {
        return CityLevel;
    }

    public String getCityName() {
        return CityName;
    }

    public int getClassify() {
        return Classify;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public String getCloseDate() {
        return CloseDate;
    }

    public String getContent() {
        return Content;
    }

    public String getEndDate() {
        return EndDate;
    }

    public int getFeeApply() {
        return FeeApply;
    }

    public String getFeeApplyCode() {
        return FeeApplyCode;
    }

    public int getID() {
        return ID;
    }

    public int getInsertStaff() {
        return InsertStaff;
    }

    public Object getInsertStaffName() {
        return InsertStaffName;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public String getName() {
        return Name;
    }

    public int getPreActCounts() {
        return PreActCounts;
    }

    public int getPromotorTemplate() {
        return PromotorTemplate;
    }

    public int getRelateAgency() {
        return RelateAgency;
    }

    public String getRelateAgencyName() {
        return RelateAgencyName;
    }

    public int getRelateProduct() {
        return RelateProduct;
    }

    public String getRelateProductName() {
        return RelateProductName;
    }

    public int getRelateSupplier() {
        return RelateSupplier;
    }

    public String getRelateSupplierName() {
        return RelateSupplierName;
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

    public int getTargetQty() {
        return TargetQty;
    }

    public int getTemplate() {
        return Template;
    }

    public void setActCount(int actCount) {
        ActCount = actCount;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public void setCity(int city) {
        City = city;
    }

    public void setCityLevel(int cityLevel) {
        CityLevel = cityLevel;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setClassify(int classify) {
        Classify = classify;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public void setCloseDate(String closeDate) {
        CloseDate = closeDate;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setFeeApply(int feeApply) {
        FeeApply = feeApply;
    }

    public void setFeeApplyCode(String feeApplyCode) {
        FeeApplyCode = feeApplyCode;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setInsertStaff(int insertStaff) {
        InsertStaff = insertStaff;
    }

    public void setInsertStaffName(Object insertStaffName) {
        InsertStaffName = insertStaffName;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPreActCounts(int preActCounts) {
        PreActCounts = preActCounts;
    }

    public void setPromotorTemplate(int promotorTemplate) {
        PromotorTemplate = promotorTemplate;
    }

    public void setRelateAgency(int relateAgency) {
        RelateAgency = relateAgency;
    }

    public void setRelateAgencyName(String relateAgencyName) {
        RelateAgencyName = relateAgencyName;
    }

    public void setRelateProduct(int relateProduct) {
        RelateProduct = relateProduct;
    }

    public void setRelateProductName(String relateProductName) {
        RelateProductName = relateProductName;
    }

    public void setRelateSupplier(int relateSupplier) {
        RelateSupplier = relateSupplier;
    }

    public void setRelateSupplierName(String relateSupplierName) {
        RelateSupplierName = relateSupplierName;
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

    public void setTargetQty(int targetQty) {
        TargetQty = targetQty;
    }

    public void setTemplate(int template) {
        Template = template;
    }

    /**
     * Returns the live list, so adding or removing staff through it changes this task.
     */
    public List<ToStaffsBean> getToStaffs() {
        return ToStaffs;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setToStaffs(List<ToStaffsBean> toStaffs) {
        ToStaffs = toStaffs;
    }
}
