/*
 * Holds one filled data line of an inspection record: the indicator and product it belongs to, the
 * entered value and its display name, an optional second-dimension key, and its score.
 * InspectResult.isFillComplete reads IsMustFill, FillValue and FillName from each line to judge
 * whether the record is complete.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

/**
 * 巡检行动-数据项
 */
public class InspectResult_Detail implements Serializable {
    /**
     * Stored as given; InspectResult does not total these scores into its TotalScore.
     */
    private double Score = 0.0;//分值
    /**
     * Dim2KeyID, Dim2KeyText and Dim2KeyValue are set independently, and no check here keeps them
     * consistent with one another.
     */
    private int Dim2KeyID = 0;//二维维度ID
    private String Dim2KeyText = "";//二维维度文本
    private String Dim2KeyValue = "";//二维维度值
    private int FillMode = 0;//填写方式
    /**
     * A line counts as filled for isFillComplete only when neither FillName nor FillValue is null
     * or empty, so setting one without the other still leaves the line blank.
     */
    private String FillName = "";//填写名称
    private String FillValue = "";//填写值
    private int InspectItem = 0;//巡检项目
    private String InspectItemName = "";//巡检项目名称
    private String ItemGroup = "";//项目组
    /**
     * Has no initializer, so it reads 0 until set, and isFillComplete treats only 1 as required,
     * which makes a new line optional by default.
     */
    private int IsMustFill;//是否必填
    /**
     * The Product id and ProductName are separate fields, and setting one does not update the
     * other.
     */
    private int Product = 0;//产品
    private String ProductName = "";//产品名称
    private String Remark = "";//备注
    private String SubTitle = "";//子标题
    private String Unit = "";//单位

    public int getDim2KeyID() {
        return Dim2KeyID;
    }

    public String getDim2KeyText() {
        return Dim2KeyText;
    }

    public String getDim2KeyValue() {
        return Dim2KeyValue;
    }

    public int getFillMode() {
        return FillMode;
    }

    public String getFillName() {
        return FillName;
    }

    public String getFillValue() {
        return FillValue;
    }

    public int getInspectItem() {
        return InspectItem;
    }

    public String getInspectItemName() {
        return InspectItemName;
    }

    public int getIsMustFill() {
        return IsMustFill;
    }

    public String getItemGroup() {
        return ItemGroup;
    }

    public int getProduct() {
        return Product;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getRemark() {
        return Remark;
    }

    public double getScore() {
        return Score;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public String getUnit() {
        return Unit;
    }

    public void setDim2KeyID(int dim2KeyID) {
        Dim2KeyID = dim2KeyID;
    }

    public void setDim2KeyText(String dim2KeyText) {
        Dim2KeyText = dim2KeyText;
    }

    public void setDim2KeyValue(String dim2KeyValue) {
        Dim2KeyValue = dim2KeyValue;
    }

    public void setFillMode(int fillMode) {
        FillMode = fillMode;
    }

    public void setFillName(String fillName) {
        FillName = fillName;
    }

    public void setFillValue(String fillValue) {
        FillValue = fillValue;
    }

    public void setInspectItem(int inspectItem) {
        InspectItem = inspectItem;
    }

    public void setInspectItemName(String inspectItemName) {
        InspectItemName = inspectItemName;
    }

    public void setIsMustFill(int isMustFill) {
        IsMustFill = isMustFill;
    }

    public void setItemGroup(String itemGroup) {
        ItemGroup = itemGroup;
    }

    public void setProduct(int product) {
        Product = product;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }
}
