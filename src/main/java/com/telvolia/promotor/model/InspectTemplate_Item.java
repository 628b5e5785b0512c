/*
 * Pairs one InspectItem with its placement and filling details inside a template: a sort position,
 * a must-fill indicator, a group label, a remark, and a fill value and fill name. Each of these
 * starts at a non-null default.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

// 巡查模板项目
public class InspectTemplate_Item implements Serializable {

    /**
     * Created eagerly, so getItem returns an object even before setItem is called; only an
     * explicit setItem(null) makes it null.
     */
    private InspectItem Item = new InspectItem();
    private int SortID = 0;
    /**
     * Stored as an int rather than a boolean; this class does not restrict it to any range.
     */
    private int IsMustFill = 0;
    private String ItemGroup = "";
    private String Remark = "";
    private String FillValue = "";
    private String FillName = "";

    public String getFillName() {
        return FillName;
    }

    public String getFillValue() {
        return FillValue;
    }

    public int getIsMustFill() {
        return IsMustFill;
    }

    public InspectItem getItem() {
        return Item;
    }

    public String getItemGroup() {
        return ItemGroup;
    }

    public String getRemark() {
        return Remark;
    }

    public int getSortID() {
        return SortID;
    }

    public void setFillName(String fillName) {
        FillName = fillName;
    }

    public void setFillValue(String fillValue) {
        FillValue = fillValue;
    }

    public void setIsMustFill(int isMustFill) {
        IsMustFill = isMustFill;
    }

    public void setItem(InspectItem item) {
        Item = item;
    }

    public void setItemGroup(String itemGroup) {
        ItemGroup = itemGroup;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setSortID(int sortID) {
        SortID = sortID;
    }
}
