/*
 * Holds one client record as a Room entity that can also be Java-serialized and cloned. It is made
 * of private fields with plain getter and setter pairs and no logic between them. Many int fields,
 * such as OfficialCity, Supplier, TDPChannel or Salesman, sit beside a matching ...Name string,
 * and nothing keeps each pair in step, so callers must set both. Fields marked @Ignore live only
 * in memory and never become table columns. Transient fields are dropped when the object is
 * serialized. clone() makes a shallow copy, so the attachment list, the supplier list and the
 * ID-card object stay shared with the original.
 */
package com.telvolia.promotor.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;

@Entity
public class ClientOrganize implements Serializable, Cloneable {
    /**
     * Primary key without autoGenerate, so Room stores whatever setID put here, and the default 0
     * is used as-is if it is never set.
     */
    @NonNull
    @PrimaryKey

    private int ID = 0;
    /**
     * Hands out the stored list itself, not a copy, so adding to or removing from it changes this
     * record's attachments, and those of any clone.
     */
    public ArrayList<Attachment> getAtts() {
        return Atts;
    }

    private int ClientManager = 0;
    /**
     * Public and also reachable through getClientManagerName, so it can be written directly; it is
     * independent of the ClientManager number, and setting one never updates the other.
     */
    public String ClientManagerName = "";

    public void setAtts(ArrayList<Attachment> atts) {
        Atts = atts;
    }

    /**
     * The only String field in this class without an initializer, so it reads null until set,
     * while the other text fields start as empty strings.
     */
    private String ClientManagerMobile;

    public String getImageGUID() {
        return ImageGUID;
    }

    public void setImageGUID(String imageGUID) {
        ImageGUID = imageGUID;
    }

    private String ImageGUID = "00000000-0000-0000-0000-000000000000";

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getPinYinName() {
        return PinYinName;
    }

    public void setPinYinName(String pinYinName) {
        PinYinName = pinYinName;
    }

    /**
     * Text fields start as empty strings, so their getters return "" rather than null unless a
     * setter is given null.
     */
    private String Code = "";
    private String FullName = "";
    private String ShortName = "";
    private String PinYinName = "";

    public int getOfficialCity() {
        return OfficialCity;
    }

    public void setOfficialCity(int officialCity) {
        OfficialCity = officialCity;
    }

    public String getOfficialCityName() {
        return OfficialCityName;
    }

    public void setOfficialCityName(String officialCityName) {
        OfficialCityName = officialCityName;
    }

    private int OfficialCity = 0;
    private String OfficialCityName = "";

    public String getClientManagerName() {
        return ClientManagerName;
    }

    public void setClientManagerName(String clientManagerName) {
        ClientManagerName = clientManagerName;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLinkManName() {
        return LinkManName;
    }

    public void setLinkManName(String linkManName) {
        LinkManName = linkManName;
    }

    public String getBillContent() {
        return BillContent;
    }

    public void setBillContent(String billContent) {
        BillContent = billContent;
    }

    public String getTeleNum() {
        return TeleNum;
    }

    public void setTeleNum(String teleNum) {
        TeleNum = teleNum;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int clientType) {
        ClientType = clientType;
    }

    public int getSupplier() {
        return Supplier;
    }

    public void setSupplier(int supplier) {
        Supplier = supplier;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getCodeBySupplier() {
        return CodeBySupplier;
    }

    public void setCodeBySupplier(String codeBySupplier) {
        CodeBySupplier = codeBySupplier;
    }

    public int getStandardPrice() {
        return StandardPrice;
    }

    public void setStandardPrice(int standardPrice) {
        StandardPrice = standardPrice;
    }

    public String getStandardPriceName() {
        return StandardPriceName;
    }

    public void setStandardPriceName(String standardPriceName) {
        StandardPriceName = standardPriceName;
    }

    public int getTDPChannel() {
        return TDPChannel;
    }

    public void setTDPChannel(int TDPChannel) {
        this.TDPChannel = TDPChannel;
    }

    public String getTDPChannelName() {
        return TDPChannelName;
    }

    public void setTDPChannelName(String TDPChannelName) {
        this.TDPChannelName = TDPChannelName;
    }

    public int getTDPSalesArea() {
        return TDPSalesArea;
    }

    public void setTDPSalesArea(int TDPSalesArea) {
        this.TDPSalesArea = TDPSalesArea;
    }

    public String getTDPSalesAreaName() {
        return TDPSalesAreaName;
    }

    public void setTDPSalesAreaName(String TDPSalesAreaName) {
        this.TDPSalesAreaName = TDPSalesAreaName;
    }

    public int getSalesman() {
        return Salesman;
    }

    public void setSalesman(int salesman) {
        Salesman = salesman;
    }

    public String getSalesmanName() {
        return SalesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        SalesmanName = salesmanName;
    }

    public String getCodeByManufaturer() {
        return CodeByManufaturer;
    }

    public void setCodeByManufaturer(String codeByManufaturer) {
        CodeByManufaturer = codeByManufaturer;
    }

    /**
     * Numeric fields in this block default to 0 and text fields to empty strings; SupplierName is
     * separate from the Suppliers list further down, and neither is derived from the other.
     */
    private String Address = "";
    private String LinkManName = "";
    private String BillContent = "";
    private String TeleNum = "";
    private String Mobile = "";
    private int ClientType = 0;
    private int Supplier = 0;
    private String SupplierName = "";
    private String CodeBySupplier = "";
    private int StandardPrice = 0;
    private String StandardPriceName = "";
    private int TDPChannel = 0;
    private String TDPChannelName = "";
    private int TDPSalesArea = 0;
    private String TDPSalesAreaName = "";
    private int Salesman = 0;
    private String SalesmanName = "";
    private String CodeByManufaturer = "";

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    /**
     * Both coordinates default to 0, so a record with no location set reads as 0,0 rather than as
     * missing.
     */
    private double Latitude = 0;
    private double Longitude = 0;

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    @Ignore
    private int Distance = 0;

    public float getARBalance() {
        return ARBalance;
    }

    public void setARBalance(float ARBalance) {
        this.ARBalance = ARBalance;
    }

    @Ignore
    private float ARBalance = 0;

    public int getChannelByManufaturer() {
        return ChannelByManufaturer;
    }

    public void setChannelByManufaturer(int channelByManufaturer) {
        ChannelByManufaturer = channelByManufaturer;
    }

    public String getChannelByManufaturerName() {
        return ChannelByManufaturerName;
    }

    public void setChannelByManufaturerName(String channelByManufaturerName) {
        ChannelByManufaturerName = channelByManufaturerName;
    }

    private int ChannelByManufaturer = 0;
    private String ChannelByManufaturerName = "";

    public String getGeoCode() {
        return GeoCode;
    }

    public void setGeoCode(String geoCode) {
        GeoCode = geoCode;
    }

    public String getGeoCodeName() {
        return GeoCodeName;
    }

    public void setGeoCodeName(String geoCodeName) {
        GeoCodeName = geoCodeName;
    }

    private String GeoCode = "";
    private String GeoCodeName = "";

    public String getIDCardRemark() {
        return IDCardRemark;
    }

    public void setIDCardRemark(String IDCardRemark) {
        this.IDCardRemark = IDCardRemark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * IDCardCode and IDCardRemark are plain strings on this record, apart from the ClientIDCard
     * object below; changing one does not touch the other.
     */
    private String IDCardCode = "";
    private String Remark = "";
    private String IDCardRemark = "";

    public String getClientClassifyName() {
        return ClientClassifyName;
    }

    public void setClientClassifyName(String clientClassifyName) {
        ClientClassifyName = clientClassifyName;
    }

    public int getClientClassify() {
        return ClientClassify;
    }

    public void setClientClassify(int clientClassify) {
        ClientClassify = clientClassify;
    }

    private int ClientClassify = 0;
    private String ClientClassifyName = "";
    /**
     * Flag kept as a string rather than a boolean and starting as "N"; its getter returns the
     * stored text unchanged.
     */
    private String IsFeeClient = "N";

    @Ignore
    private int Manufacturer;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getClientManager() {
        return ClientManager;
    }

    public void setClientManager(int clientManager) {
        ClientManager = clientManager;
    }

    public String getClientManagerMobile() {
        return ClientManagerMobile;
    }

    public void setClientManagerMobile(String clientManagerMobile) {
        ClientManagerMobile = clientManagerMobile;
    }

    public String getIsFeeClient() {
        return IsFeeClient;
    }

    public void setIsFeeClient(String isFeeClient) {
        IsFeeClient = isFeeClient;
    }

    public int getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(int manufacturer) {
        Manufacturer = manufacturer;
    }


    public String getIsEQClient() {
        return IsEQClient;
    }

    public void setIsEQClient(String isEQClient) {
        IsEQClient = isEQClient;
    }

    /**
     * Same string-flag form as IsFeeClient, also starting as "N".
     */
    private String IsEQClient = "N";

    public String getIDCardCode() {
        return IDCardCode;
    }

    public void setIDCardCode(String IDCardCode) {
        this.IDCardCode = IDCardCode;
    }


    /**
     * Transient, so a deserialized copy holds 0 here, not this default of 1, because field
     * initializers do not run during Java deserialization.
     */
    private transient int IsUpload = 1;

    public int getIsVisit() {
        return isVisit;
    }

    public void setIsVisit(int isVisit) {
        this.isVisit = isVisit;
    }

    /**
     * Also transient, so a deserialized copy reads 0 instead of -1; being public, it can be
     * changed directly as well as through setIsVisit.
     */
    public transient int isVisit = -1;

    private String BusinessLicenseCode = "";
    /**
     * Starts as a new object, so getClientIDCard is non-null unless setClientIDCard is passed
     * null; the getter returns this same instance for in-place edits.
     */
    private ClientIDCard ClientIDCard = new ClientIDCard();

    public String getBusinessLicenseCode() {
        return BusinessLicenseCode;
    }

    public void setBusinessLicenseCode(String businessLicenseCode) {
        BusinessLicenseCode = businessLicenseCode;
    }

    public com.telvolia.promotor.model.ClientIDCard getClientIDCard() {
        return ClientIDCard;
    }

    public int getIsUpload() {
        return IsUpload;
    }

    public void setIsUpload(int isUpload) {
        IsUpload = isUpload;
    }

    public void setClientIDCard(com.telvolia.promotor.model.ClientIDCard clientIDCard) {
        ClientIDCard = clientIDCard;
    }

    /**
     * Narrows the return type so callers need no cast; because the copy is shallow, give it new
     * Atts, Suppliers or ClientIDCard objects before editing them if the original must stay
     * unchanged.
     */
    @Override
    public ClientOrganize clone() {
        ClientOrganize o = null;
        // The class implements Cloneable, so super.clone() succeeds here; the catch branch would
        // return this same instance rather than a copy.
        try {
            o = (ClientOrganize) super.clone();
        } catch (CloneNotSupportedException e) {
            o = this;
        }
        return o;
    }

    /**
     * Starts as an empty list, so getAtts is non-null unless setAtts is given null.
     */
    private ArrayList<Attachment> Atts = new ArrayList<Attachment>();
    private String BillsMID = "";
    private String BillsTID = "";

    public String getBillsMID() {
        return BillsMID;
    }

    public void setBillsMID(String billsMID) {
        BillsMID = billsMID;
    }

    public String getBillsTID() {
        return BillsTID;
    }

    public void setBillsTID(String billsTID) {
        BillsTID = billsTID;
    }

    public int getClientLevel() {
        return ClientLevel;
    }

    public void setClientLevel(int clientLevel) {
        ClientLevel = clientLevel;
    }

    public String getClientLevelName() {
        return ClientLevelName;
    }

    public void setClientLevelName(String clientLevelName) {
        ClientLevelName = clientLevelName;
    }

    public double getMaxWipeAmount() {
        return MaxWipeAmount;
    }

    public void setMaxWipeAmount(double maxWipeAmount) {
        MaxWipeAmount = maxWipeAmount;
    }

    public String getLastVisitDate() {
        return LastVisitDate;
    }

    public void setLastVisitDate(String lastVisitDate) {
        LastVisitDate = lastVisitDate;
    }

    public ArrayList<DicDataItem> getSuppliers() {
        return Suppliers;
    }

    public void setSuppliers(ArrayList<DicDataItem> suppliers) {
        Suppliers = suppliers;
    }

    private int ClientLevel = 0;
    private String ClientLevelName = "";
    private double MaxWipeAmount = 0;
    /**
     * Kept as text and starting as "1900-01-01" rather than empty; MyLastVisitDate below uses the
     * same starting value.
     */
    private String LastVisitDate = "1900-01-01";
    /**
     * Empty list by default; setSuppliers replaces the list object, and getSuppliers hands out the
     * stored list itself.
     */
    private ArrayList<DicDataItem> Suppliers = new ArrayList<DicDataItem>();

    public String getROUTE3() {
        return ROUTE3;
    }

    public void setROUTE3(String ROUTE3) {
        this.ROUTE3 = ROUTE3;
    }

    public String getManageKindName() {
        return ManageKindName;
    }

    public void setManageKindName(String manageKindName) {
        ManageKindName = manageKindName;
    }

    private String ROUTE3 = "";
    private String ManageKindName = "";
    public String getMyLastVisitDate() {
        return MyLastVisitDate;
    }

    public void setMyLastVisitDate(String myLastVisitDate) {
        MyLastVisitDate = myLastVisitDate;
    }

    private String MyLastVisitDate = "1900-01-01";
}
