/*
 * Holds one staff assignment row: a staff member and a position with their names, a template with
 * its name, a target quantity and a remark. Each is exposed through a plain getter and setter.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class ToStaffsBean implements Serializable {

    /**
     * The int fields have no initializer and so start at 0, while every string field starts at "",
     * so no getter here returns null unless a setter stores null.
     */
    private int ID;
    private int Staff;
    private String StaffName = "";
    private int Position;
    private String PositionName = "";
    /**
     * Kept as its own value; this class does not build it from StaffName and PositionName.
     */
    private String StaffPositionName = "";
    private int Template;
    private String TemplateName = "";
    /**
     * The target quantity is an int with no range check; negative values are stored as given.
     */
    private int TargetQty;
    private String Remark = "";

    public int getID() {
        return ID;
    }

    public int getPosition() {
        return Position;
    }

    public String getPositionName() {
        return PositionName;
    }

    public String getRemark() {
        return Remark;
    }

    public int getStaff() {
        return Staff;
    }

    public String getStaffName() {
        return StaffName;
    }

    public String getStaffPositionName() {
        return StaffPositionName;
    }

    public int getTargetQty() {
        return TargetQty;
    }

    public int getTemplate() {
        return Template;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public void setPositionName(String positionName) {
        PositionName = positionName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setStaff(int staff) {
        Staff = staff;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public void setStaffPositionName(String staffPositionName) {
        StaffPositionName = staffPositionName;
    }

    public void setTargetQty(int targetQty) {
        TargetQty = targetQty;
    }

    public void setTemplate(int template) {
        Template = template;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }
}
