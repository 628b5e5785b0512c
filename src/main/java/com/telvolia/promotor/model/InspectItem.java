/*
 * Holds the definition of one inspection indicator: its identifying code, name, value limits held
 * as text, display settings, and a list of selectable options built from InspectItemOption. Every
 * field starts from a non-null default, with strings as empty text, ints as zero and an empty
 * option list, so a new item returns no nulls until a setter stores one. It is a plain
 * Serializable bean with one getter and setter per field, and no logic links the fields to one
 * another.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*** 指标项 */
public class InspectItem implements Serializable {
    private String Code = "";//编号
    private String DefaultValue = "";//默认值
    private String DicTableName = "";//字典表名称
    /**
     * FillMode and IsSum are plain ints with no named constants or checks here, so any number is
     * accepted, and 0 is what an unset item reports.
     */
    private int FillMode = 0;//填写方式
    private String FreshStatus = "";//更新状态
    private int ID = 0;//ID
    private String InspectTemplateCode = "";//巡检模版编号
    /**
     * IsDisplaySKU and NeedExtRemark are flags held as strings, not booleans, so whatever text is
     * supplied is kept exactly as given.
     */
    private String IsDisplaySKU = "";//是否按SKU展示
    private int IsSum = 0;//是否求和
    private String ItemGroup = "";//指标分组
    /**
     * MinValue and MaxValue are kept as text, and nothing in this class parses them or checks that
     * MinValue is not above MaxValue.
     */
    private String MaxValue = "";//最大值
    private String MinValue = "";//最小值
    private String Name = "";//指标项名称
    private String NeedExtRemark = "";//需要附加说明
    /**
     * The pattern is only stored here; this class never compiles it or applies it to any value.
     */
    private String RegularExpression = "";//正则表达式
    private String Remark = "";//备注
    private String SubTitle = "";//子标题
    private String Unit = "";//单位
    /**
     * Starts as an empty list, so getOptions returns a list rather than null unless setOptions is
     * given null.
     */
    private List<InspectItemOption> Options = new ArrayList<>();//可选值

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getDefaultValue() {
        return DefaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        DefaultValue = defaultValue;
    }

    public String getDicTableName() {
        return DicTableName;
    }

    public void setDicTableName(String dicTableName) {
        DicTableName = dicTableName;
    }

    public int getFillMode() {
        return FillMode;
    }

    public void setFillMode(int fillMode) {
        FillMode = fillMode;
    }

    public String getFreshStatus() {
        return FreshStatus;
    }

    public void setFreshStatus(String freshStatus) {
        FreshStatus = freshStatus;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getInspectTemplateCode() {
        return InspectTemplateCode;
    }

    public void setInspectTemplateCode(String inspectTemplateCode) {
        InspectTemplateCode = inspectTemplateCode;
    }

    public String getIsDisplaySKU() {
        return IsDisplaySKU;
    }

    public void setIsDisplaySKU(String isDisplaySKU) {
        IsDisplaySKU = isDisplaySKU;
    }

    public int getIsSum() {
        return IsSum;
    }

    public void setIsSum(int isSum) {
        IsSum = isSum;
    }

    public String getItemGroup() {
        return ItemGroup;
    }

    public void setItemGroup(String itemGroup) {
        ItemGroup = itemGroup;
    }

    public String getMaxValue() {
        return MaxValue;
    }

    public void setMaxValue(String maxValue) {
        MaxValue = maxValue;
    }

    public String getMinValue() {
        return MinValue;
    }

    public void setMinValue(String minValue) {
        MinValue = minValue;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNeedExtRemark() {
        return NeedExtRemark;
    }

    public void setNeedExtRemark(String needExtRemark) {
        NeedExtRemark = needExtRemark;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing options through it changes this
     * item.
     */
    public List<InspectItemOption> getOptions() {
        return Options;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through this item.
     */
    public void setOptions(List<InspectItemOption> options) {
        Options = options;
    }

    public String getRegularExpression() {
        return RegularExpression;
    }

    public void setRegularExpression(String regularExpression) {
        RegularExpression = regularExpression;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }
}
