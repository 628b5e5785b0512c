/*
 * Describes an inspection template with an identifying code and name, a classification with its
 * name, an enabled flag and a remark. It also holds an int Dim2KeyMode, a list of DicDataItem
 * entries and a list of template items. All fields start non-null ("", 0 or an empty ArrayList),
 * and the accessors only store and return them.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 巡查模板
public class InspectTemplate implements Serializable {

    private int ID = 0;
    private String Code = "";
    private String Name = "";
    private int Classify = 0;
    private String ClassifyName = "";
    /**
     * The enabled flag is text, not a boolean, and starts as "", so callers must compare it as a
     * string.
     */
    private String EnabledFlag = "";
    private String Remark = "";
    private int Dim2KeyMode = 0;
    /**
     * Both lists start empty rather than null, so iterating over a template that was never filled
     * does nothing instead of throwing.
     */
    private List<DicDataItem> Dim2KeyItems = new ArrayList<>();
    private List<InspectTemplate_Item> Items = new ArrayList<>();

    public int getClassify() {
        return Classify;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public String getCode() {
        return Code;
    }

    public List<DicDataItem> getDim2KeyItems() {
        return Dim2KeyItems;
    }

    public int getDim2KeyMode() {
        return Dim2KeyMode;
    }

    public String getEnabledFlag() {
        return EnabledFlag;
    }

    public int getID() {
        return ID;
    }

    /**
     * Returns the live list, so changes made through it affect this template; setItems replaces
     * the reference without copying it.
     */
    public List<InspectTemplate_Item> getItems() {
        return Items;
    }

    public String getName() {
        return Name;
    }

    public String getRemark() {
        return Remark;
    }

    public void setClassify(int classify) {
        Classify = classify;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDim2KeyItems(List<DicDataItem> dim2KeyItems) {
        Dim2KeyItems = dim2KeyItems;
    }

    public void setDim2KeyMode(int dim2KeyMode) {
        Dim2KeyMode = dim2KeyMode;
    }

    public void setEnabledFlag(String enabledFlag) {
        EnabledFlag = enabledFlag;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setItems(List<InspectTemplate_Item> items) {
        Items = items;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
