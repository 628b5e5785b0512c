/*
 * Carries the signed-in user's profile as a Serializable bean: account identity, staff details,
 * the client and organisation it belongs to, device and app version, mall placement and role
 * names. Each field has a plain getter and setter with no validation or cross-field logic, so
 * whatever a caller sets is what later readers get. Defaults are empty strings, zeros, false and
 * an empty role list, so a fresh instance can be read without null checks until a setter is handed
 * null.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable
{

    /**
     * String fields start as empty strings and int fields as 0, so an unset value reads as "" or 0
     * rather than null, and code testing for a missing value has to compare against these
     * defaults.
     */
    private String aspnetUserId = "";
    private String UserName = "";
    /**
     * AccountType, like the other int codes here, is stored exactly as given, and the class
     * defines no named values or range checks for it.
     */
    private int AccountType = 0;
    private boolean IsAnonymous = false;
    private int StaffID = 0;
    private String StaffCode = "";
    private String StaffName = "";
    private String StaffMobile = "";
    private int StaffPosition = 0;
    private String StaffPositionName = "";
    private int ClientID = 0;
    private String ClientName = "";
    private int OwnerType = 0;
    /**
     * OrganizeCity and OrganizeCity_V2 are independent fields, and setting one never changes the
     * other, so callers must fill whichever one their readers use.
     */
    private int OrganizeCity = 0;
    private int ClientType = 0;
    private int RelateManufaturer = 0;
    private String DeviceCode = "";
    private String AppVersion = "";
    private int CustomerID = 0;
    private String Mall = "";
    private String MallShop = "";
    private String OutSourcingCompany = "";
    private int OrganizeCity_V2 = 0;
    /**
     * Starts as an empty ArrayList, so getUserInRoles returns an empty list, not null, on a fresh
     * instance.
     */
    private List<String> UserInRoles = new ArrayList<>();

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * up here, and passing null makes getUserInRoles return null.
     */
    public void setUserInRoles(List<String> userInRoles)
    {
        this.UserInRoles = userInRoles;
    }

    /**
     * Returns the stored list directly, so adding or removing entries through it changes this
     * object's roles.
     */
    public List<String> getUserInRoles()
    {
        return this.UserInRoles;
    }

    public String getMall() {
        return Mall;
    }

    public void setMall(String mall) {
        Mall = mall;
    }

    public String getMallShop() {
        return MallShop;
    }

    public void setMallShop(String mallShop) {
        MallShop = mallShop;
    }

    public String getOutSourcingCompany() {
        return OutSourcingCompany;
    }

    public void setOutSourcingCompany(String outSourcingCompany) {
        OutSourcingCompany = outSourcingCompany;
    }

    public int getOrganizeCity_V2() {
        return OrganizeCity_V2;
    }

    public void setOrganizeCity_V2(int organizeCity_V2) {
        OrganizeCity_V2 = organizeCity_V2;
    }

    public int getAccountType()
    {
        return this.AccountType;
    }

    public void setAccountType(int value)
    {
        this.AccountType = value;
    }

    public String getAppVersion()
    {
        return this.AppVersion;
    }

    public void setAppVersion(String value)
    {
        this.AppVersion = value;
    }

    public String getAspnetUserId()
    {
        return this.aspnetUserId;
    }

    public void setAspnetUserId(String aspnetUserId)
    {
        this.aspnetUserId = aspnetUserId;
    }

    public int getClientID()
    {
        return this.ClientID;
    }

    public void setClientID(int value)
    {
        this.ClientID = value;
    }

    public String getClientName()
    {
        return this.ClientName;
    }

    public void setClientName(String value)
    {
        this.ClientName = value;
    }

    public int getClientType()
    {
        return this.ClientType;
    }

    public void setClientType(int value)
    {
        this.ClientType = value;
    }

    public int getCustomerID()
    {
        return this.CustomerID;
    }

    public void setCustomerID(int value)
    {
        this.CustomerID = value;
    }

    /**
     * The doubled "is" follows the JavaBean rule of prefixing "is" to the property name
     * IsAnonymous.
     */
    public boolean isIsAnonymous()
    {
        return this.IsAnonymous;
    }

    public void setIsAnonymous(boolean value)
    {
        this.IsAnonymous = value;
    }

    public int getOrganizeCity()
    {
        return this.OrganizeCity;
    }

    public void setOrganizeCity(int value)
    {
        this.OrganizeCity = value;
    }

    public int getOwnerType()
    {
        return this.OwnerType;
    }

    public void setOwnerType(int value)
    {
        this.OwnerType = value;
    }

    public int getRelateManufaturer()
    {
        return this.RelateManufaturer;
    }

    public void setRelateManufaturer(int value)
    {
        this.RelateManufaturer = value;
    }

    public String getStaffCode()
    {
        return this.StaffCode;
    }

    public void setStaffCode(String value)
    {
        this.StaffCode = value;
    }

    public int getStaffID()
    {
        return this.StaffID;
    }

    public void setStaffID(int value)
    {
        this.StaffID = value;
    }

    public String getStaffMobile()
    {
        return this.StaffMobile;
    }

    public void setStaffMobile(String value)
    {
        this.StaffMobile = value;
    }

    public String getStaffName()
    {
        return this.StaffName;
    }

    public void setStaffName(String value)
    {
        this.StaffName = value;
    }

    public int getStaffPosition()
    {
        return this.StaffPosition;
    }

    public void setStaffPosition(int value)
    {
        this.StaffPosition = value;
    }

    public String getStaffPositionName()
    {
        return this.StaffPositionName;
    }

    public void setStaffPositionName(String value)
    {
        this.StaffPositionName = value;
    }

    public String getUserName()
    {
        return this.UserName;
    }

    public void setUserName(String value)
    {
        this.UserName = value;
    }


}
