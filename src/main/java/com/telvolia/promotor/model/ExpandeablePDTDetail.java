/*
 * Holds one product line for the sales screens, stored by Room and passed between screens through
 * Java serialization. Every amount is kept in base units, and ConvertFactor (base units per
 * package) splits it into whole packages and leftover units. The inventory and *Str getters render
 * that split using TrafficPackagingName and PackagingName. The string-taking setters parse a
 * package or unit count, combine it with the other half, and check the sum against a stock or
 * backup ceiling. QUantityT/QUantityP and GiftQuantityT/GiftQuantityP are the split forms of
 * Quantity and GiftQuantity, and each accepting path of those setters ends in setQuantity or
 * setGiftQuantity to resync them.
 */
package com.telvolia.promotor.model;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.telvolia.mcsappframework.util.CharsetUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity
public class ExpandeablePDTDetail implements Serializable {
    /**
     * Rows are keyed by product ID alone, so the table holds at most one row per product.
     */
    @PrimaryKey
    private int PDTID = 0;
    private String PDTName = "";
    private int DetailID = 0;
    private int giftDetailID = 0;
    private int Category = 0;
    private String CategoryName = "";
    private String CategorySortCode = "";
    /**
     * Base units per package. Every split divides by it, so it must stay nonzero or those methods
     * throw ArithmeticException.
     */
    private int ConvertFactor = 1;
    private String BarCode = "";
    private String BoxBarCode = "";//条码
    private String Code = "";//代码
    /**
     * Price of one base unit; the price getters multiply it by ConvertFactor to get the package
     * price.
     */
    private double SalesPrice = 0;
    private double SalesPrice7 = 0;
    private double SalesPrice1 = 0;

    private double CostPrice = 0;
    private double MinPrice = 0;
    private double MaxPrice = 0;
    private double MinPrice7 = 0;
    private double MaxPrice7 = 0;
    private double MinPrice1 = 0;
    private double MaxPrice1 = 0;
    private int ExpiringQuantity = 0;//临期库存
    private int InQuantity = 0;//总库存
    private int VInquantity = 0;//良品库存
    private int VEInquantity = 0;
    private int SPQuantity = 0;   //售点库存
    private int SP2Quantity = 0;
    private int SP2GiftQuantity = 0;   // 赠品
    private int QUantityT = 0;
    /**
     * The three-argument quantity setters take their own SalesMode parameter, which shadows this
     * field, so they never read it.
     */
    private int SalesMode;  //销售模式
    private int SalesPromotion = 0;   // 售点促销品
    private int QUantityP = 0;
    /**
     * Unit name appended after whole-package counts; PackagingName follows the leftover units.
     */
    private String TrafficPackagingName = "箱";
    private String PackagingName = "";
    /**
     * Not a column, so it reads false after a Room load, while Java serialization keeps it.
     */
    @Ignore
    private boolean IsGift = false;
    /**
     * Shortage in base units; getlackQuantity renders it only when positive.
     */
    private int lackQuantity = 0;
    /**
     * Ordered amount in base units; QUantityT and QUantityP hold its package and leftover split.
     */
    private int Quantity = 0;

    /**
     * Gift amount in base units, split into GiftQuantityT and GiftQuantityP below.
     */
    private int GiftQuantity = 0;
    /**
     * Not stored by Room: a load sets them from GiftQuantity through setGiftQuantity. Java
     * serialization keeps them.
     */
    @Ignore
    private int GiftQuantityT = 0;
    @Ignore
    private int GiftQuantityP = 0;
    private int OwnerType = 3;
    private int FitMode = 1;
    private int FitMode7 = 1;
    private int FitMode1 = 1;
    private int AdviceNumber = 0; //促销计划订货量
    /**
     * Ceiling for setModifyQuantityT and setModifyQuantityP; oldGiftQuantity plays the same role
     * for the gift variants.
     */
    private int oldQuantity = 0;  //备份数据
    private int oldGiftQuantity = 0;  //备份数据
    /**
     * Filled by setLevelPrice with no duplicate prices; LevelPricelist7 is filled the same way by
     * setLevelPrice7.
     */
    private ArrayList<LevelPrice> LevelPricelist = new ArrayList<>();
    private ArrayList<LevelPrice> LevelPricelist7 = new ArrayList<>();
    private ArrayList<LevelPrice> LevelPricelist1 = new ArrayList<>();
    private boolean isEmptyBack = false;
    private int VerfiyQuantity = 0;
    private List<TraceCode> codeLibs = new ArrayList<>();

    private int PriceID7 = 0;

    private String ElectricFlag = "N";
    private String TraceFlag = "N";
    /**
     * Not a column, so it reads false after a Room load.
     */
    @Ignore
    private boolean isCheck = false;

    /**
     * Re-checks the whole line against stock: type 7 uses ExpiringQuantity, any other value uses
     * InQuantity. The order side is read from QUantityT and QUantityP, not Quantity, so those must
     * be in sync first. Example: factor 12, T 2, P 3, GiftQuantity 5, SP sums 0, limit 30 gives
     * 24+3+5=32 > 30. In that case the order, gift and both splits are zeroed and it returns
     * false. The SP quantities are left as they are.
     */
    public boolean checkQuantity(int type) {
        int ok = InQuantity;
        if (type == 7)
            ok = ExpiringQuantity;
        if (QUantityT * ConvertFactor + QUantityP + SPQuantity + GiftQuantity + SP2Quantity + SP2GiftQuantity > ok) {
            Quantity = 0;
            GiftQuantity = 0;
            QUantityT = 0;
            QUantityP = 0;
            GiftQuantityP = 0;
            GiftQuantityT = 0;
            return false;
        }
        return true;
    }

    @Ignore
    public transient boolean isMustSale = false;

    /**
     * Same lifetime as isMustSale: lost on serialization and not stored by Room.
     */
    @Ignore
    public transient boolean isRetailer = false;

    public int getAdviceNumber() {
        return AdviceNumber;
    }

    /**
     * Splits AdviceNumber into packages and leftover units. For example, 25 with factor 12 gives
     * "2" + TrafficPackagingName + "1" + PackagingName. Zero or negative values leave both parts
     * empty, so it falls back to "无".
     */
    public String getAdviceNumberStr() {
        String Retail = "";
        if (AdviceNumber / ConvertFactor > 0) {
            Retail = AdviceNumber / ConvertFactor + TrafficPackagingName;
        }
        if (AdviceNumber % ConvertFactor > 0) {
            Retail += AdviceNumber % ConvertFactor + PackagingName;
        }
        return TextUtils.isEmpty(Retail) ? "无" : Retail;
    }

    public String getBarCode() {
        return BarCode;
    }

    public String getBoxBarCode() {
        return BoxBarCode;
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


    /**
     * Renders the sum of the three SP quantities with the same split, but returns an empty string
     * instead of "无" when the sum is not positive.
     */
    public String getCheckInventoryStr() {
        int ALL = SPQuantity + SP2Quantity + SP2GiftQuantity;
        StringBuffer retailer = new StringBuffer();
        if (ALL / ConvertFactor > 0) {
            retailer.append(ALL / ConvertFactor + TrafficPackagingName);
        }
        if (ALL % ConvertFactor > 0) {
            retailer.append(ALL % ConvertFactor + PackagingName);
        }
        return retailer.length() == 0 ? "" : retailer.toString();
    }

    public String getCode() {
        return Code;
    }

    public List<TraceCode> getCodeLibs() {
        return codeLibs;
    }

    public int getConvertFactor() {
        return ConvertFactor;
    }

    public double getCostPrice() {
        return CostPrice;
    }

    public int getDetailID() {
        return DetailID;
    }

    public String getElectricFlag() {
        return ElectricFlag;
    }

    /**
     * Same package/unit split as getAdviceNumberStr, applied to ExpiringQuantity. getInventory,
     * getStrQuantity, getStrVerfiyQuantity, getvEInquantity and getvInquantity repeat it for their
     * own fields.
     */
    public String getExpiringInventory() {
        String Retail = "";
        if (ExpiringQuantity / ConvertFactor > 0) {
            Retail = ExpiringQuantity / ConvertFactor + TrafficPackagingName;
        }
        if (ExpiringQuantity % ConvertFactor > 0) {
            Retail += ExpiringQuantity % ConvertFactor + PackagingName;
        }
        return TextUtils.isEmpty(Retail) ? "无" : Retail;
    }

    public int getExpiringQuantity() {
        return ExpiringQuantity;
    }

    public int getFitMode() {
        return FitMode;
    }

    public int getFitMode1() {
        return FitMode1;
    }

    public int getFitMode7() {
        return FitMode7;
    }

    public int getGiftDetailID() {
        return giftDetailID;
    }

    public int getGiftQuantity() {
        return GiftQuantity;
    }

    /**
     * Leftover units of GiftQuantity as text, empty instead of "0"; for example, 27 with factor 12
     * gives "3". It is computed from GiftQuantity, not from the GiftQuantityP field.
     */
    public String getGiftQuantityP() {
        return GiftQuantity % ConvertFactor > 0 ? GiftQuantity % ConvertFactor + "" : "";
    }

    /**
     * Whole packages of GiftQuantity, "2" for the same 27, and empty when under one package.
     */
    public String getGiftQuantityT() {
        return GiftQuantity / ConvertFactor > 0 ? GiftQuantity / ConvertFactor + "" : "";
    }

    public int getInQuantity() {
        return InQuantity;
    }

    public String getInventory() {
        String Retail = "";
        if (InQuantity / ConvertFactor > 0) {
            Retail = InQuantity / ConvertFactor + TrafficPackagingName;
        }
        if (InQuantity % ConvertFactor > 0) {
            Retail += InQuantity % ConvertFactor + PackagingName;
        }
        return TextUtils.isEmpty(Retail) ? "无" : Retail;
    }

    public boolean getIsGift() {
        return IsGift;
    }

    public int getLackQuantity() {
        return lackQuantity;
    }

    public ArrayList<LevelPrice> getLevelPricelist() {
        return LevelPricelist;
    }

    public ArrayList<LevelPrice> getLevelPricelist1() {
        return LevelPricelist1;
    }

    public ArrayList<LevelPrice> getLevelPricelist7() {
        return LevelPricelist7;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public double getMaxPrice1() {
        return MaxPrice1;
    }

    public double getMaxPrice7() {
        return MaxPrice7;
    }

    public double getMinPrice() {
        return MinPrice;
    }

    public double getMinPrice1() {
        return MinPrice1;
    }

    public double getMinPrice7() {
        return MinPrice7;
    }

    public int getOldGiftQuantity() {
        return oldGiftQuantity;
    }

    public int getOldQuantity() {
        return oldQuantity;
    }

    public int getOwnerType() {
        return OwnerType;
    }

    public int getPDTID() {
        return PDTID;
    }

    public String getPDTName() {
        return PDTName;
    }

    public String getPackagingName() {
        return PackagingName;
    }

    public int getPriceID7() {
        return PriceID7;
    }

    public int getQUantityP() {
        return QUantityP;
    }

    public int getQUantityT() {
        return QUantityT;
    }

    public int getQuantity() {
        return Quantity;
    }

    /**
     * Same rule as getGiftQuantityP, computed from Quantity rather than QUantityP.
     */
    public String getQuantityP() {
        return Quantity % ConvertFactor > 0 ? Quantity % ConvertFactor + "" : "";
    }

    /**
     * Same rule as getGiftQuantityT, computed from Quantity rather than QUantityT.
     */
    public String getQuantityT() {
        return Quantity / ConvertFactor > 0 ? Quantity / ConvertFactor + "" : "";
    }

    public int getSP2GiftQuantity() {
        return SP2GiftQuantity;
    }

    /**
     * Like getCheckInventoryStr, returns an empty string when zero. getSP2QuantityStr and
     * getSPQuantityStr follow the same rule for their fields.
     */
    public String getSP2GiftQuantityStr() {
        StringBuffer sPQuantity = new StringBuffer();
        if (SP2GiftQuantity / ConvertFactor > 0) {
            sPQuantity.append(SP2GiftQuantity / ConvertFactor + TrafficPackagingName);
        }
        if (SP2GiftQuantity % ConvertFactor > 0) {
            sPQuantity.append(SP2GiftQuantity % ConvertFactor + PackagingName);
        }
        return sPQuantity.length() == 0 ? "" : sPQuantity.toString();
    }

    public int getSP2Quantity() {
        return SP2Quantity;
    }

    public String getSP2QuantityStr() {
        StringBuffer sPQuantity = new StringBuffer();
        if (SP2Quantity / ConvertFactor > 0) {
            sPQuantity.append(SP2Quantity / ConvertFactor + TrafficPackagingName);
        }
        if (SP2Quantity % ConvertFactor > 0) {
            sPQuantity.append(SP2Quantity % ConvertFactor + PackagingName);
        }
        return sPQuantity.length() == 0 ? "" : sPQuantity.toString();
    }

    public int getSPQuantity() {
        return SPQuantity;
    }

    public String getSPQuantityStr() {
        StringBuffer sPQuantity = new StringBuffer();
        if (SPQuantity / ConvertFactor > 0) {
            sPQuantity.append(SPQuantity / ConvertFactor + TrafficPackagingName);
        }
        if (SPQuantity % ConvertFactor > 0) {
            sPQuantity.append(SPQuantity % ConvertFactor + PackagingName);
        }
        return sPQuantity.length() == 0 ? "" : sPQuantity.toString();
    }

    public int getSalesMode() {
        return SalesMode;
    }

    public double getSalesPrice() {
        return SalesPrice;
    }

    public double getSalesPrice1() {
        return SalesPrice1;
    }

    public double getSalesPrice7() {
        return SalesPrice7;
    }

    public int getSalesPromotion() {
        return SalesPromotion;
    }

    public String getStrQuantity() {
        String Retail = "";
        if (Quantity / ConvertFactor > 0) {
            Retail = Quantity / ConvertFactor + TrafficPackagingName;
        }
        if (Quantity % ConvertFactor > 0) {
            Retail += Quantity % ConvertFactor + PackagingName;
        }
        return TextUtils.isEmpty(Retail) ? "无" : Retail;
    }


    /**
     * Builds HTML with the package price first and the unit price in a blue font after it, then
     * parses it with Html.fromHtml. Both are rounded to cents before CharsetUtils.format:
     * SalesPrice 2.5 and factor 12 give Math.round(3000.0)/100.0 = 30.0 per package and 2.5 per
     * unit.
     */
    public Spanned getStrSalesPrice() {
        String trafficPackagingName = TrafficPackagingName;
        return Html.fromHtml(CharsetUtils.format(Math.round(SalesPrice * 100 * ConvertFactor) / 100.0) + "元/" + trafficPackagingName + "<font  color=\"#006FC9\">(" + CharsetUtils.format(Math.round(SalesPrice * 100) / 100.0) + "元/" + PackagingName + ")</font>");
    }

    /**
     * Unlike getStrSalesPrice, the rounded double is concatenated directly, so a price of 30
     * prints as "30.0".
     */
    public String getStrTCostPrice() {
        return Math.round(CostPrice * 100 * ConvertFactor) / 100.0 + "元/" + TrafficPackagingName;
    }

    /**
     * Package sales price in the same unformatted form as getStrTCostPrice.
     */
    public String getStrTSalesPrice() {
        return Math.round(SalesPrice * 100 * ConvertFactor) / 100.0 + "元/" + TrafficPackagingName;
    }

    public String getStrVerfiyQuantity() {
        String Retail = "";
        if (VerfiyQuantity / ConvertFactor > 0) {
            Retail = VerfiyQuantity / ConvertFactor + TrafficPackagingName;
        }
        if (VerfiyQuantity % ConvertFactor > 0) {
            Retail += VerfiyQuantity % ConvertFactor + PackagingName;
        }
        return TextUtils.isEmpty(Retail) ? "无" : Retail;
    }

    public String getTraceFlag() {
        return TraceFlag;
    }

    public String getTrafficPackagingName() {
        return TrafficPackagingName;
    }

    public int getVEInquantity() {
        return VEInquantity;
    }

    public int getVInquantity() {
        return VInquantity;
    }

    public int getVerfiyQuantity() {
        return VerfiyQuantity;
    }

    public boolean getisCheck() {
        return isCheck;
    }

    /**
     * Returns a shortage note with three leading spaces; for example, 14 with factor 12 gives "
     * 缺货(1" + TrafficPackagingName + "2" + PackagingName + ")". Zero or negative gives an empty
     * string, so appending it to a label adds nothing.
     */
    public String getlackQuantity() {
        String ss = "";
        if (lackQuantity > 0) {
            ss += "   缺货" + "(";

            if (lackQuantity / ConvertFactor > 0)
                ss += lackQuantity / ConvertFactor + TrafficPackagingName;

            if (lackQuantity % ConvertFactor > 0)
                ss += lackQuantity % ConvertFactor + PackagingName;

            ss += ")";
        }
        return ss;
    }

    public String getvEInquantity() {
        String Retail = "";
        if (VEInquantity / ConvertFactor > 0) {
            Retail = VEInquantity / ConvertFactor + TrafficPackagingName;
        }
        if (VEInquantity % ConvertFactor > 0) {
            Retail += VEInquantity % ConvertFactor + PackagingName;
        }
        return TextUtils.isEmpty(Retail) ? "无" : Retail;
    }

    public String getvInquantity() {
        String Retail = "";
        if (VInquantity / ConvertFactor > 0) {
            Retail = VInquantity / ConvertFactor + TrafficPackagingName;
        }
        if (VInquantity % ConvertFactor > 0) {
            Retail += VInquantity % ConvertFactor + PackagingName;
        }
        return TextUtils.isEmpty(Retail) ? "无" : Retail;
    }

    public boolean isEmptyBack() {
        return isEmptyBack;
    }

    public void setAdviceNumber(int adviceNumber) {
        AdviceNumber = adviceNumber;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public void setBoxBarCode(String boxBarCode) {
        BoxBarCode = boxBarCode;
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

    public void setCode(String code) {
        Code = code;
    }

    public void setCodeLibs(List<TraceCode> codeLibs) {
        this.codeLibs = codeLibs;
    }

    public void setConvertFactor(int convertFactor) {
        ConvertFactor = convertFactor;
    }

    public void setCostPrice(double costPrice) {
        CostPrice = costPrice;
    }

    public void setDetailID(int detailID) {
        DetailID = detailID;
    }

    public void setElectricFlag(String electricFlag) {
        ElectricFlag = electricFlag;
    }

    public void setEmptyBack(boolean emptyBack) {
        isEmptyBack = emptyBack;
    }

    public void setExpiringQuantity(int expiringQuantity) {
        ExpiringQuantity = expiringQuantity;
    }

    public void setFitMode(int fitMode) {
        FitMode = fitMode;
    }

    public void setFitMode1(int fitMode1) {
        FitMode1 = fitMode1;
    }

    public void setFitMode7(int fitMode7) {
        FitMode7 = fitMode7;
    }


    public void setGiftDetailID(int giftDetailID) {
        this.giftDetailID = giftDetailID;
    }

    /**
     * Stores the total and resyncs its split; for example, 27 with factor 12 sets GiftQuantityT 2
     * and GiftQuantityP 3. The split uses the factor current at the call, and a later
     * setConvertFactor does not redo it.
     */
    public void setGiftQuantity(int giftQuantity) {
        GiftQuantity = giftQuantity;
        GiftQuantityT = GiftQuantity / ConvertFactor;
        GiftQuantityP = GiftQuantity % ConvertFactor;
    }

    /**
     * Sets only the split field and leaves GiftQuantity unchanged; setGiftQuantityT below does the
     * same for the package part.
     */
    public void setGiftQuantityP(int giftQuantityP) {
        GiftQuantityP = giftQuantityP;
    }

    public void setGiftQuantityT(int giftQuantityT) {
        GiftQuantityT = giftQuantityT;
    }

    public void setInQuantity(int inQuantity) {
        InQuantity = inQuantity;
    }

    public void setIsGift(boolean isGift) {
        IsGift = isGift;
    }

    public void setLackQuantity(int lackQuantity) {
        this.lackQuantity = lackQuantity;
    }

    /**
     * Adds a price tier unless one with exactly the same price already exists. Double.compare
     * needs exact equality, so 0.1+0.2 and 0.3 count as different. For a repeated price the first
     * label wins and the later priceT is dropped.
     */
    public void setLevelPrice(double price, String priceT) {
        for (LevelPrice p : LevelPricelist) {
            if (Double.compare(p.getPrice(), price) == 0) {
                return;
            }
        }
        LevelPrice pri = new LevelPrice();
        pri.setPrice(price);
        pri.setPriceT(priceT);
        LevelPricelist.add(pri);
    }

    /**
     * Same dedup rule, applied to LevelPricelist7.
     */
    public void setLevelPrice7(double price, String priceT) {
        for (LevelPrice p : LevelPricelist7) {
            if (Double.compare(p.getPrice(), price) == 0) {
                return;
            }
        }
        LevelPrice pri = new LevelPrice();
        pri.setPrice(price);
        pri.setPriceT(priceT);
        LevelPricelist7.add(pri);
    }

    /**
     * Replaces the list reference, and setLevelPrice then iterates and adds to this list, so a
     * null list makes it throw NullPointerException.
     */
    public void setLevelPricelist(ArrayList<LevelPrice> levelPricelist) {
        LevelPricelist = levelPricelist;
    }

    public void setLevelPricelist1(ArrayList<LevelPrice> levelPricelist1) {
        LevelPricelist1 = levelPricelist1;
    }

    public void setLevelPricelist7(ArrayList<LevelPrice> levelPricelist7) {
        LevelPricelist7 = levelPricelist7;
    }

    public void setMaxPrice(double maxPrice) {
        MaxPrice = maxPrice;
    }

    public void setMaxPrice1(double maxPrice1) {
        MaxPrice1 = maxPrice1;
    }

    public void setMaxPrice7(double maxPrice7) {
        MaxPrice7 = maxPrice7;
    }

    public void setMinPrice(double minPrice) {
        MinPrice = minPrice;
    }

    public void setMinPrice1(double minPrice1) {
        MinPrice1 = minPrice1;
    }

    public void setMinPrice7(double minPrice7) {
        MinPrice7 = minPrice7;
    }

    /**
     * Edits the unit part of the gift with oldGiftQuantity as the ceiling, not stock. The SP
     * quantities count toward that ceiling, but Quantity does not. Text that does not parse counts
     * as 0.
     */
    public boolean setModifyGiftQuantityP(String value) {

        int p = 0;
        try {
            p = Integer.parseInt(value);
        } catch (Exception e) {
            p = 0;
        }
        // Example: factor 12, GiftQuantityT 2, oldGiftQuantity 30, SP sums 0. Then p 6 gives 30
        // and passes, while p 7 gives 31 and is rejected.
        int Total = GiftQuantityT * ConvertFactor + p + SPQuantity + SP2Quantity + SP2GiftQuantity;
        if (Total > oldGiftQuantity) {
            // On overflow P is reset to the ceiling's own leftover and GiftQuantity is rebuilt.
            // setGiftQuantity is skipped, so the split stays as computed here.
            GiftQuantityP = oldGiftQuantity % ConvertFactor;
            GiftQuantity = GiftQuantityT * ConvertFactor + GiftQuantityP;
            return false;
        }
        GiftQuantityP = p;
        GiftQuantity = GiftQuantityT * ConvertFactor + GiftQuantityP;
        // Resyncs the split, so a unit count past the factor rolls over: T 1, p 15 and factor 12
        // give 27, stored as T 2 and P 3.
        setGiftQuantity(GiftQuantity);
        return true;
    }

    /**
     * Package-count counterpart of setModifyGiftQuantityP, with the same oldGiftQuantity ceiling
     * and the same fallback to 0 for bad text.
     */
    public boolean setModifyGiftQuantityT(String value) {
        int T = 0;
        try {
            T = Integer.parseInt(value);
        } catch (Exception e) {
            T = 0;
        }
        int Total = T * ConvertFactor + GiftQuantityP + SPQuantity + SP2Quantity + SP2GiftQuantity;
        if (Total > oldGiftQuantity) {
            // On overflow T falls back to the ceiling's whole packages; for example, ceiling 30
            // with factor 12 gives T 2, and with P 3 GiftQuantity becomes 27.
            GiftQuantityT = oldGiftQuantity / ConvertFactor;
            GiftQuantity = GiftQuantityT * ConvertFactor + GiftQuantityP;
            return false;
        }
        GiftQuantityT = T;
        GiftQuantity = GiftQuantityT * ConvertFactor + GiftQuantityP;
        setGiftQuantity(GiftQuantity);
        return true;
    }


    /**
     * Same as setModifyGiftQuantityP for the order amount, checked against oldQuantity. Here
     * QUantityP is written before the check, so the total already uses the new value.
     */
    public boolean setModifyQuantityP(String value) {
        int p = 0;
        try {
            p = Integer.parseInt(value);
        } catch (Exception e) {
            p = 0;
        }
        QUantityP = p;
        // Example: oldQuantity 30, factor 12, T 2, SP sums 0. Then p 5 gives 29 and is accepted.
        // With p 7 the total is 31, so P becomes 30 % 12 = 6 and Quantity becomes 30.
        int Total = QUantityT * ConvertFactor + QUantityP + SPQuantity + SP2Quantity + SP2GiftQuantity;
        if (Total > oldQuantity) {
            QUantityP = oldQuantity % ConvertFactor;
            Quantity = QUantityT * ConvertFactor + QUantityP;
            return false;
        }
        Quantity = QUantityT * ConvertFactor + QUantityP;
        setQuantity(Quantity);
        return true;
    }

    /**
     * Package counterpart of setModifyQuantityP; on overflow T becomes oldQuantity / ConvertFactor
     * while P is kept.
     */
    public boolean setModifyQuantityT(String value) {
        int T = 0;
        try {
            T = Integer.parseInt(value);
        } catch (Exception e) {
            T = 0;
        }
        QUantityT = T;
        int Total = QUantityT * ConvertFactor + QUantityP + SPQuantity + SP2Quantity + SP2GiftQuantity;
        if (Total > oldQuantity) {
            QUantityT = oldQuantity / ConvertFactor;
            Quantity = QUantityT * ConvertFactor + QUantityP;
            return false;
        }
        Quantity = QUantityT * ConvertFactor + QUantityP;
        setQuantity(Quantity);
        return true;
    }

    public void setOldGiftQuantity(int oldGiftQuantity) {
        this.oldGiftQuantity = oldGiftQuantity;
    }

    public void setOldQuantity(int oldQuantity) {
        this.oldQuantity = oldQuantity;
    }

    public void setOwnerType(int ownerType) {
        OwnerType = ownerType;
    }

    public void setPDTID(int PDTID) {
        this.PDTID = PDTID;
    }

    public void setPDTName(String PDTName) {
        this.PDTName = PDTName;
    }


    public void setPackagingName(String packagingName) {
        PackagingName = packagingName;
    }

    public void setPriceID7(int priceID7) {
        PriceID7 = priceID7;
    }

    public void setQUantityP(int QUantityP) {
        this.QUantityP = QUantityP;
    }

    public void setQUantityT(int QUantityT) {
        this.QUantityT = QUantityT;
    }

    /**
     * Same resync as setGiftQuantity; for example, 29 with factor 12 gives QUantityT 2 and
     * QUantityP 5. Java's / and % truncate toward zero, so -29 gives -2 and -5.
     */
    public void setQuantity(int quantity) {
        Quantity = quantity;
        QUantityT = Quantity / ConvertFactor;
        QUantityP = Quantity % ConvertFactor;
    }

    /**
     * The two-argument forms pass SalesMode 1, so they always check against InQuantity.
     */
    public boolean setQuantityP(String value, boolean valid) {
        return setQuantityP(value, valid, 1);
    }

    public boolean setQuantityT(String value, boolean valid) {
        return setQuantityT(value, valid, 1);
    }

    public void setSP2GiftQuantity(int SP2GiftQuantity) {
        this.SP2GiftQuantity = SP2GiftQuantity;
    }

    public void setSP2Quantity(int SP2Quantity) {
        this.SP2Quantity = SP2Quantity;
    }

    public void setSPQuantity(int SPQuantity) {
        this.SPQuantity = SPQuantity;
    }

    public void setSalesMode(int salesMode) {
        SalesMode = salesMode;
    }

    public void setSalesPrice(double salesPrice) {
        SalesPrice = salesPrice;
    }

    public void setSalesPrice1(double salesPrice1) {
        SalesPrice1 = salesPrice1;
    }

    public void setSalesPrice7(double salesPrice7) {
        SalesPrice7 = salesPrice7;
    }

    public void setSalesPromotion(int salesPromotion) {
        SalesPromotion = salesPromotion;
    }

    public void setTraceFlag(String traceFlag) {
        TraceFlag = traceFlag;
    }

    public void setTrafficPackagingName(String trafficPackagingName) {
        TrafficPackagingName = trafficPackagingName;
    }

    public void setVEInquantity(int VEInquantity) {
        this.VEInquantity = VEInquantity;
    }

    public void setVInquantity(int VInquantity) {
        this.VInquantity = VInquantity;
    }

    public void setVerfiyQuantity(int verfiyQuantity) {
        VerfiyQuantity = verfiyQuantity;
    }

    public void setisCheck(boolean ischeck) {
        isCheck = ischeck;
    }

    /**
     * Same default as setQuantityP(String, boolean): the limit is always InQuantity.
     */
    public boolean setGiftQuantityP(String GiftQuantityP, boolean valid) {
        return setGiftQuantityP(GiftQuantityP, valid, 1);
    }

    public boolean setGiftQuantityT(String GiftQuantityT, boolean valid) {
        return setGiftQuantityT(GiftQuantityT, valid, 1);
    }

    /**
     * @param SalesMode 7 checks against the expiring stock, any other value against InQuantity
     */
    public boolean setQuantityP(String value, boolean valid, int SalesMode) {
        // The limit covers the whole line: order, gift and all three SP quantities.
        int okQuantity = InQuantity;
        if (SalesMode == 7)
            okQuantity = ExpiringQuantity;
        int p = 0;
        try {
            p = Integer.parseInt(value);
        } catch (Exception e) {
            p = 0;
        }
        // QUantityP takes the new value before the check, so the total combines it with the
        // current QUantityT.
        QUantityP = p;
        // With valid false, any value is accepted and no stock limit applies.
        if (valid) {
            int Total = QUantityT * ConvertFactor + QUantityP + SPQuantity + GiftQuantity + SP2Quantity + SP2GiftQuantity;
            // On overflow only the unit part is dropped. Example: factor 12, T 2, GiftQuantity 5,
            // limit 30 and p 4 give 33 > 30, so QUantityP becomes 0 and Quantity becomes 24.
            if (Total > okQuantity) {
                QUantityP = 0;
                Quantity = QUantityT * ConvertFactor;
                return false;
            }
        }
        Quantity = QUantityT * ConvertFactor + QUantityP;
        setQuantity(Quantity);
        return true;
    }

    /**
     * Package counterpart of setQuantityP with the same limit choice. On overflow the package part
     * is dropped and Quantity keeps only QUantityP.
     */
    public boolean setQuantityT(String value, boolean valid, int SalesMode) {
        int okQuantity = InQuantity;
        if (SalesMode == 7)
            okQuantity = ExpiringQuantity;
        int T = 0;
        try {
            T = Integer.parseInt(value);
        } catch (Exception e) {
            T = 0;
        }
        QUantityT = T;
        if (valid) {
            int Total = QUantityT * ConvertFactor + QUantityP + SPQuantity + GiftQuantity + SP2Quantity + SP2GiftQuantity;
            if (Total > okQuantity) {
                QUantityT = 0;
                Quantity = QUantityP;
                return false;
            }
        }

        Quantity = QUantityT * ConvertFactor + QUantityP;
        setQuantity(Quantity);
        return true;
    }

    /**
     * Gift counterpart with the same limit choice; the order side is counted through Quantity, not
     * its split fields. The parameter shadows the field, hence the this. prefix.
     */
    public boolean setGiftQuantityP(String GiftQuantityP, boolean valid, int SalesMode) {
        int okQuantity = InQuantity;
        if (SalesMode == 7)
            okQuantity = ExpiringQuantity;
        int p = 0;
        try {
            p = Integer.parseInt(GiftQuantityP);
        } catch (Exception e) {
            p = 0;
        }
        int Total = GiftQuantityT * ConvertFactor + p + Quantity + SPQuantity + SP2Quantity + SP2GiftQuantity;
        // On a reject only the GiftQuantityP field is cleared. GiftQuantity keeps its earlier
        // value, so getGiftQuantityP, which reads GiftQuantity, still shows the old units.
        if (valid && Total > okQuantity) {
            this.GiftQuantityP = 0;
            return false;
        }
        this.GiftQuantityP = p;
        GiftQuantity = GiftQuantityT * ConvertFactor + this.GiftQuantityP;
        setGiftQuantity(GiftQuantity);
        return true;
    }

    /**
     * Package counterpart of setGiftQuantityP with the same reject rule, clearing only
     * GiftQuantityT.
     */
    public boolean setGiftQuantityT(String GiftQuantityT, boolean valid, int SalesMode) {
        int okQuantity = InQuantity;
        if (SalesMode == 7)
            okQuantity = ExpiringQuantity;
        int T = 0;
        try {
            T = Integer.parseInt(GiftQuantityT);
        } catch (Exception e) {
            T = 0;
        }
        int Total = GiftQuantityP + Quantity + SPQuantity + SP2Quantity + SP2GiftQuantity + ConvertFactor * T;
        if (valid && Total > okQuantity) {
            this.GiftQuantityT = 0;
            return false;
        }
        this.GiftQuantityT = T;
        GiftQuantity = this.GiftQuantityT * ConvertFactor + GiftQuantityP;
        setGiftQuantity(GiftQuantity);
        return true;
    }


    /**
     * One price tier and its label. As a non-static inner class, each instance holds a reference
     * to its enclosing product, so serializing a tier also serializes that product.
     */
    public class LevelPrice implements Serializable {

        double Price = 0;
        String PriceT = "";


        public double getPrice() {
            return Price;
        }

        public String getPriceT() {
            return PriceT;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public void setPriceT(String priceT) {
            PriceT = priceT;
        }
    }
}
