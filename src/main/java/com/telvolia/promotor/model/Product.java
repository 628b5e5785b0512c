/*
 * Carries one product's catalog data as a Room entity keyed by ID: names, codes, barcodes, brand,
 * category, grade, packaging, prices, factory, expiry and flags. As a GroupItem it reports its
 * category name as its group. Some fields are working values rather than stored data. Fields
 * marked @Ignore are left out of the Room table, and fields marked transient are skipped by Java
 * serialization. Apart from getGroupName, the accessors simply store and return the field they are
 * named after.
 */
package com.telvolia.promotor.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.telvolia.mcsappframework.ui.list.group.GroupItem;
import com.telvolia.mcsappframework.entity.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity
public class Product implements Serializable, GroupItem {

    /**
     * Room's primary key starts at 0, so every new Product carries that same key until setID is
     * called.
     */
    @PrimaryKey
    private int ID = 0;
    private String FullName = "";
    private String ShortName = "";
    private String PinYinName = "";
    private String Code = "";
    private String BarCode = "";
    private String BoxBarCode = "";
    private int Brand = 0;
    private String BrandName = "";
    private String ClassifyName = "";
    private int Category = 0;
    private String CategoryName = "";
    private String CategorySortCode = "";
    private int Grade = 0;
    private String GradeName = "";
    private String TrafficPackagingName = "";
    private String PackagingName = "";
    /**
     * Starts at 1 rather than 0, so a product whose factor was never set still holds a non-zero
     * value for any arithmetic that multiplies or divides by it.
     */
    private int ConvertFactor = 1;
    private String TDPCode = "";
    /**
     * The buy and sales prices are floats, while MinPrice and MaxPrice below are doubles; each
     * getter returns its value at that precision.
     */
    private float BuyPrice = 0;
    private float SalesPrice = 0;
    private String FactoryName = "";
    private String FactoryCode = "";
    private String Spec = "";
    private String Remark = "";
    /**
     * Starts as a fixed GUID-shaped value, so getImageGUID returns null only after
     * setImageGUID(null).
     */
    private String ImageGUID = "00000000-0000-0000-0000-000000000000";
    /**
     * Lists start empty rather than null; the getters return the live lists, and the setters keep
     * the given reference without copying.
     */
    private List<Attachment> Atts = new ArrayList<>();
    /**
     * Public and transient, so callers may set the price range directly or through
     * setMinPrice/setMaxPrice. Java serialization leaves both out, so a deserialized Product has
     * them at 0.
     */
    public transient double MinPrice = 0;
    public transient double MaxPrice = 0;
    private int Expiry = 0;
    private List<FreshScope> FreshScopes = new ArrayList<>();
    /**
     * Defaults to 3 rather than 0 and changes only through setOwnerType.
     */
    private int OwnerType = 3;
    /**
     * Both flags are text starting at "N", not booleans, so they must be compared as strings.
     */
    private String ElectricFlag = "N";
    private String TraceFlag = "N";


    @Ignore
    private int MinInventoryQty = 0;
    @Ignore
    private int Quantity = 0;
    @Ignore
    public transient boolean isMustSale = false;
    @Ignore
    public transient boolean isRetailer = false;

    public List<Attachment> getAtts() {
        return Atts;
    }

    public String getBarCode() {
        return BarCode;
    }

    public String getBoxBarCode() {
        return BoxBarCode;
    }

    public int getBrand() {
        return Brand;
    }

    public String getBrandName() {
        return BrandName;
    }

    public float getBuyPrice() {
        return BuyPrice;
    }

    public int getCategory() {
        return Category;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getCategorySortCode() {
        return CategorySortCode;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public String getCode() {
        return Code;
    }

    public int getConvertFactor() {
        return ConvertFactor;
    }

    public String getElectricFlag() {
        return ElectricFlag;
    }

    public int getExpiry() {
        return Expiry;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public String getFactoryName() {
        return FactoryName;
    }

    public List<FreshScope> getFreshScopes() {
        return FreshScopes;
    }

    public String getFullName() {
        return FullName;
    }

    public int getGrade() {
        return Grade;
    }

    public String getGradeName() {
        return GradeName;
    }

    /**
     * Satisfies GroupItem by returning CategoryName, so the group key is the category's name, not
     * the Category ID or ClassifyName.
     */
    @Override
    public String getGroupName() {
        return CategoryName;
    }

    public int getID() {
        return ID;
    }

    public String getImageGUID() {
        return ImageGUID;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public int getMinInventoryQty() {
        return MinInventoryQty;
    }

    public double getMinPrice() {
        return MinPrice;
    }

    public int getOwnerType() {
        return OwnerType;
    }

    public String getPackagingName() {
        return PackagingName;
    }

    public String getPinYinName() {
        return PinYinName;
    }

    public int getQuantity() {
        return Quantity;
    }

    public String getRemark() {
        return Remark;
    }

    public float getSalesPrice() {
        return SalesPrice;
    }

    public String getShortName() {
        return ShortName;
    }

    public String getSpec() {
        return Spec;
    }

    public String getTDPCode() {
        return TDPCode;
    }

    public String getTraceFlag() {
        return TraceFlag;
    }

    public String getTrafficPackagingName() {
        return TrafficPackagingName;
    }

    /**
     * The boolean accessors follow the is/set bean pattern: isMustSale() reads the public field of
     * the same name, and setMustSale writes it.
     */
    public boolean isMustSale() {
        return isMustSale;
    }

    public boolean isRetailer() {
        return isRetailer;
    }

    public void setAtts(List<Attachment> atts) {
        Atts = atts;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public void setBoxBarCode(String boxBarCode) {
        BoxBarCode = boxBarCode;
    }

    public void setBrand(int brand) {
        Brand = brand;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setBuyPrice(float buyPrice) {
        BuyPrice = buyPrice;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setCategorySortCode(String categorySortCode) {
        CategorySortCode = categorySortCode;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setConvertFactor(int convertFactor) {
        ConvertFactor = convertFactor;
    }

    public void setElectricFlag(String electricFlag) {
        ElectricFlag = electricFlag;
    }

    public void setExpiry(int expiry) {
        Expiry = expiry;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public void setFactoryName(String factoryName) {
        FactoryName = factoryName;
    }

    public void setFreshScopes(List<FreshScope> freshScopes) {
        FreshScopes = freshScopes;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImageGUID(String imageGUID) {
        ImageGUID = imageGUID;
    }

    public void setMaxPrice(double maxPrice) {
        MaxPrice = maxPrice;
    }

    public void setMinInventoryQty(int minInventoryQty) {
        MinInventoryQty = minInventoryQty;
    }

    public void setMinPrice(double minPrice) {
        MinPrice = minPrice;
    }

    /**
     * Writes the same public field that isMustSale() reads; callers can also assign isMustSale
     * directly.
     */
    public void setMustSale(boolean mustSale) {
        isMustSale = mustSale;
    }

    public void setOwnerType(int ownerType) {
        OwnerType = ownerType;
    }

    public void setPackagingName(String packagingName) {
        PackagingName = packagingName;
    }

    public void setPinYinName(String pinYinName) {
        PinYinName = pinYinName;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setRetailer(boolean retailer) {
        isRetailer = retailer;
    }

    public void setSalesPrice(float salesPrice) {
        SalesPrice = salesPrice;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public void setTDPCode(String TDPCode) {
        this.TDPCode = TDPCode;
    }

    public void setTraceFlag(String traceFlag) {
        TraceFlag = traceFlag;
    }

    public void setTrafficPackagingName(String trafficPackagingName) {
        TrafficPackagingName = trafficPackagingName;
    }

}
