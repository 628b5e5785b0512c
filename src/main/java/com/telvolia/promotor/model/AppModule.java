/*
 * Serializable data holder for one app module entry, the type that UserApi.loadModules asks Gson
 * to decode its reply into. Field names stay capitalized because Gson matches JSON keys to field
 * names by default, so renaming a field changes which key fills it. Each private field has a plain
 * getter and setter with no checks.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class AppModule implements Serializable {

    /**
     * A fixed serialVersionUID of 1 lets Java deserialization accept objects written by builds
     * with changed fields. Raise it only when old serialized data must be rejected.
     */
    private static final long serialVersionUID = 1L;

    private int ID;
    private int Menu;
    private String Name;
    private String BackFlag;
    private String ActivityName;
    private String Description;
    private String PageUrl;
    private String IsAnonymous;
    private String DefaultIcon;
    /**
     * Gson builds this class through its no-arg constructor, so initializers run first.
     * DeliveryClassiy stays 0, and the other defaulted fields keep their starting values, when the
     * reply lacks their keys.
     */
    private int DeliveryClassiy = 0;
    private String Params;
    private String Params2;
    private String Params3;
    /**
     * 是否必须绑定车辆信息
     */
    private String IsMustRelateVehicle = "N";

    /**
     * 是否Http应用
     */
    private String IsHttp;

    /**
     * 应用消息数量
     */
    public String MessageCount = "0";

    /**
     * 排序标识
     */
    public int Sort;

    /**
     * Remark starts empty while the other Strings without initializers start null. MessageCount
     * and Sort above are public with no accessors, so callers read and write them directly.
     */
    private String Remark = "";

    /**
     * Every accessor below returns or assigns the field as it stands. A null passed to a setter is
     * stored and later returned unchanged.
     */
    public int getID() {
        return ID;
    }


    public void setID(int ID) {
        this.ID = ID;
    }

    public int getMenu() {
        return Menu;
    }

    public void setMenu(int menu) {
        Menu = menu;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBackFlag() {
        return BackFlag;
    }

    public void setBackFlag(String backFlag) {
        BackFlag = backFlag;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPageUrl() {
        return PageUrl;
    }

    public void setPageUrl(String pageUrl) {
        PageUrl = pageUrl;
    }

    public String getIsAnonymous() {
        return IsAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        IsAnonymous = isAnonymous;
    }

    public String getDefaultIcon() {
        return DefaultIcon;
    }

    public void setDefaultIcon(String defaultIcon) {
        DefaultIcon = defaultIcon;
    }

    public int getDeliveryClassiy() {
        return DeliveryClassiy;
    }

    public void setDeliveryClassiy(int deliveryClassiy) {
        DeliveryClassiy = deliveryClassiy;
    }

    public String getParams() {
        return Params;
    }

    public void setParams(String params) {
        Params = params;
    }

    public String getParams2() {
        return Params2;
    }

    public void setParams2(String params2) {
        Params2 = params2;
    }

    public String getParams3() {
        return Params3;
    }

    public void setParams3(String params3) {
        Params3 = params3;
    }

    public String getIsMustRelateVehicle() {
        return IsMustRelateVehicle;
    }

    public void setIsMustRelateVehicle(String isMustRelateVehicle) {
        IsMustRelateVehicle = isMustRelateVehicle;
    }

    public String getIsHttp() {
        return IsHttp;
    }

    public void setIsHttp(String isHttp) {
        IsHttp = isHttp;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
