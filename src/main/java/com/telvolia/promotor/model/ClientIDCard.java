/*
 * Serializable record for one ID card linked to a client. It holds the card code, state and
 * approval codes with display names, a position, a remark, a GUID and an attachment list. Fields
 * start non-null and are read and written only through plain getters and setters.
 */
package com.telvolia.promotor.model;

import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 终端ID卡
 */
public class ClientIDCard implements Serializable {

    private int ID = 0;
    /*终端号*/
    private int Client = 0;
    private String IDCode = "";  // ID卡号

    /**
     * Code and name pairs, State/StateName and ApproveFlag/ApproveFlagName, are separate fields,
     * and setting one does not update the other.
     */
    private int State = 0;
    /* 状态 */
    private String StateName = "";
    /**
     * Position starts at 0.0, and setters accept any double without range checks.
     */
    private double Longitude = 0.0;
    private double Latitude = 0.0;
    private String Remark = "";
    private int ApproveFlag = 0;
    private String ApproveFlagName = "";
    /**
     * 附件列表
     */
    private java.util.ArrayList<Attachment> Atts = new ArrayList<>();
    /**
     * Atts above is declared as ArrayList rather than List, so getAtts and setAtts only give and
     * take ArrayList. getAtts returns the live list.
     */
    private String GUID = "00000000-0000-0000-0000-000000000000";

    public int getApproveFlag() {
        return ApproveFlag;
    }

    public String getApproveFlagName() {
        return ApproveFlagName;
    }

    public ArrayList<Attachment> getAtts() {
        return Atts;
    }

    public int getClient() {
        return Client;
    }

    public String getGUID() {
        return GUID;
    }

    public int getID() {
        return ID;
    }

    public String getIDCode() {
        return IDCode;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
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

    public void setApproveFlag(int approveFlag) {
        ApproveFlag = approveFlag;
    }

    public void setApproveFlagName(String approveFlagName) {
        ApproveFlagName = approveFlagName;
    }

    public void setAtts(ArrayList<Attachment> atts) {
        Atts = atts;
    }

    public void setClient(int client) {
        Client = client;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIDCode(String IDCode) {
        this.IDCode = IDCode;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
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
}
