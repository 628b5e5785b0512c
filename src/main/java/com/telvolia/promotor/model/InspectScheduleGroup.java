/*
 * Holds one inspection schedule group: its id, name and city link, plus two pairs of on and off
 * times, one normal pair and one for rest periods, all kept as plain text.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

/**
 * 巡检计划Group
 */
public class InspectScheduleGroup implements Serializable{
    private int ID = 0;//ID
    private String Name = "";//名称
    /**
     * All four times are strings that default to empty text, and nothing here parses them or
     * checks that an on time comes before its off time.
     */
    private String OffTime = "";//停用时间
    private String OnTime = "";//激活时间
    /**
     * OrganizeCity is a numeric id only; no matching name field is kept in this class.
     */
    private int OrganizeCity = 0;//组织机构城市
    private String RestOffTime = "";//休息停用时间
    private String RestOnTime = "";//休息激活时间

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getOffTime() {
        return OffTime;
    }

    public String getOnTime() {
        return OnTime;
    }

    public int getOrganizeCity() {
        return OrganizeCity;
    }

    public String getRestOffTime() {
        return RestOffTime;
    }

    public String getRestOnTime() {
        return RestOnTime;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOffTime(String offTime) {
        OffTime = offTime;
    }

    public void setOnTime(String onTime) {
        OnTime = onTime;
    }

    public void setOrganizeCity(int organizeCity) {
        OrganizeCity = organizeCity;
    }

    public void setRestOffTime(String restOffTime) {
        RestOffTime = restOffTime;
    }

    public void setRestOnTime(String restOnTime) {
        RestOnTime = restOnTime;
    }
}
