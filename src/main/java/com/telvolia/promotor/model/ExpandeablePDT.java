/*
 * Represents one product category as a parent row of an expandable list, whose
 * ExpandeablePDTDetail child rows are loaded lazily on the first getChilds call. DataClassify
 * picks the source: a DAO lookup by category number or name, a raw query on the inventory table, a
 * join of warehouse stock with inventory and suggestions, or a plain product list. The loaded list
 * is kept in PDTDetail and reused on later calls while it is non-empty. The two inventory loaders
 * also write the rows they read through the DAO's insertAll. getCheck reports whether the category
 * counts as selected, judged from its children in the simple mode.
 */
package com.telvolia.promotor.model;

import android.database.Cursor;

import com.telvolia.mcsappframework.adapter.expand.entity.BaseExpandableItem;
import com.telvolia.mcsappframework.adapter.expand.entity.ParentListItem;
import com.telvolia.promotor.room.AppDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * setChilds/getChilds and setPDTDetail/getPDTDetail all work on the same PDTDetail field, so the
 * list-adapter side and model code see the same child list.
 */
public class ExpandeablePDT extends BaseExpandableItem<ExpandeablePDTDetail> implements Serializable, ParentListItem<ExpandeablePDTDetail> {
    private int Category = 0;

    public int getCategory() {
        return Category;
    }


    private String CategoryName = "";

    public String getCategoryName() {
        return CategoryName;
    }

    /**
     * Public and also the cache for getChilds: putting a non-empty list here, directly or through
     * either setter, stops any database load.
     */
    public List<ExpandeablePDTDetail> PDTDetail = new ArrayList<ExpandeablePDTDetail>();

    public List<ExpandeablePDTDetail> getPDTDetail() {
        return PDTDetail;
    }

    public void setPDTDetail(List<ExpandeablePDTDetail> PDTDetail) {
        this.PDTDetail = PDTDetail;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public int getDataClassify() {
        return DataClassify;
    }

    public void setDataClassify(int dataClassify) {
        DataClassify = dataClassify;
    }

    public int getPriceID() {
        return PriceID;
    }

    public void setPriceID(int priceID) {
        PriceID = priceID;
    }

    private int PriceID = 0;
    private int DataClassify = 0;
    /**
     * Flag set by setCheck; isCheck() returns it as-is, while getCheck() may report true from the
     * children instead.
     */
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * For DataClassify 6, returns true as soon as any child row is checked; for example, one
     * ticked product out of ten makes the category count as checked even if its own flag is false.
     * In other modes, or when no child is checked, the category's own flag decides. It scans
     * PDTDetail as it stands and does not load children.
     */
    public boolean getCheck() {
        if (DataClassify == 6) {
            for (ExpandeablePDTDetail row : PDTDetail) {
                if (row.getisCheck()) {
                    return true;
                }
            }
        }
        return isCheck;
    }

    @Override
    public void setChilds(List<ExpandeablePDTDetail> childs) {
        this.PDTDetail = childs;
    }

    @Override
    public List<ExpandeablePDTDetail> getChilds() {
        // A non-empty list is returned as cached; an empty one triggers a load on every call, so a
        // category whose query finds no rows is queried again each time it is expanded.
        if (PDTDetail.size() > 0) {
            return PDTDetail;
        }
        // A DataClassify value with no case here leaves PDTDetail untouched and returns it empty.
        switch (DataClassify) {
            case 1: {
                PDTDetail = getInventoryPDTDetail();
                break;
            }
            case 2: {
                PDTDetail = AppDatabase.getInstance().getExpandeablePDTDetailDao().findByCategory(Category);
                break;
            }
            // The loader assigns PDTDetail itself, so its return value is not needed here.
            case 3: {//库存+动销
                getInventorywithwareHouse();
                break;
            }
            // getSimpleProduct appends to the current list rather than replacing it; that list is
            // empty at this point because of the size check above.
            case 6: {//简易
                getSimpleProduct();
                break;
            }
            case 7: {
                PDTDetail = AppDatabase.getInstance().getExpandeablePDTDetailDao().findAvailableByCategory(Category);
                break;
            }
            case 8: {
                PDTDetail = AppDatabase.getInstance().getExpandeablePDTDetailDao().findByCategoryName(CategoryName);
                break;
            }
        }
        return PDTDetail;
    }

    private void getSimpleProduct() {
        // Category is an int, so joining it into the SQL needs no quoting; only ID and ShortName
        // are read, and rows come back sorted by ShortName.
        String sql = "select ID,ShortName from Product where Category=" + Category + " order by ShortName";
        Cursor cursor = AppDatabase.getInstance().rawQuery(sql);
        try {
            // On an empty result, moveToFirst leaves isAfterLast true, so the loop body never runs
            // and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ExpandeablePDTDetail itemDetail = new ExpandeablePDTDetail();
                itemDetail.setPDTID(cursor.getInt(0));
                itemDetail.setPDTName(cursor.getString(1));
                PDTDetail.add(itemDetail);
                cursor.moveToNext();
            }
        } catch (Exception ex) {
            // A failure is only printed: rows read before it stay in PDTDetail, and the finally
            // block still closes the cursor.
            ex.printStackTrace();
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads this category's rows from the inventory table by CategoryName, maps the columns by
     * position into a fresh list, then stores them through the DAO. The select list and the
     * cursor.getX indexes must stay in the same order; for example, index 6 is Product, which
     * becomes the detail's PDTID.
     */
    private List<ExpandeablePDTDetail> getInventoryPDTDetail() {
        if (PDTDetail == null || PDTDetail.size() == 0) {
            PDTDetail = new ArrayList<>();
            // quotes are doubled so the name stays inside the SQL literal
            String safeCategoryName = CategoryName == null ? null : CategoryName.replace("'", "''");
            String sql = "select ProductName,NormalQuantity,Price,PackingName_T,PackingName_P,ConvertFactor,Product,OwnerType,BarCode,ExpiringQuantity,CategoryName from inventory where CategoryName='" + safeCategoryName + "' order by ProductName";
            Cursor cursor = AppDatabase.getInstance().rawQuery(sql);
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ExpandeablePDTDetail itemDetail = new ExpandeablePDTDetail();
                    itemDetail.setPDTName(cursor.getString(0));
                    itemDetail.setInQuantity(cursor.getInt(1));
                    itemDetail.setSalesPrice(cursor.getDouble(2));
                    itemDetail.setTrafficPackagingName(cursor.getString(3));
                    itemDetail.setPackagingName(cursor.getString(4));
                    itemDetail.setConvertFactor(cursor.getInt(5));
                    itemDetail.setPDTID(cursor.getInt(6));
                    itemDetail.setOwnerType(cursor.getInt(7));
                    itemDetail.setBarCode(cursor.getString(8));
                    itemDetail.setExpiringQuantity(cursor.getInt(9));
                    itemDetail.setCategoryName(cursor.getString(10));
                    PDTDetail.add(itemDetail);
                    cursor.moveToNext();
                }
                // insertAll runs only after every row is read and inside the try, so a failing
                // insert is printed and the in-memory list is still returned.
                AppDatabase.getInstance().getExpandeablePDTDetailDao().insertAll(PDTDetail);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return PDTDetail;
    }

    /**
     * Builds one child per WareHouseInventory row of this category; the LEFT JOINs keep products
     * that have no inventory or RetailerSuggest row, and ifnull turns their missing quantities and
     * advice into 0.
     */
    private List<ExpandeablePDTDetail> getInventorywithwareHouse() {
        if (PDTDetail == null || PDTDetail.size() == 0) {
            PDTDetail = new ArrayList<>();
            // quotes are doubled so the name stays inside the SQL literal
            String safeCategoryName = CategoryName == null ? null : CategoryName.replace("'", "''");
            String sql = "select WareHouseInventory.ProductName,WareHouseInventory.NormalQuantity,ifnull(inventory.NormalQuantity,0) vinventory,WareHouseInventory.Price,WareHouseInventory.PackingName_T,WareHouseInventory.PackingName_P,WareHouseInventory.ConvertFactor,WareHouseInventory.Product,WareHouseInventory.BarCode,WareHouseInventory.OwnerType,ifnull(RetailerSuggest.AdviceNumber,0) AdviceNumber,WareHouseInventory.ExpiringQuantity,WareHouseInventory.CategoryName,ifnull(inventory.ExpiringQuantity,0) veinventory FROM WareHouseInventory LEFT JOIN inventory ON WareHouseInventory.Product=inventory.Product LEFT JOIN RetailerSuggest on RetailerSuggest.ProductID=WareHouseInventory.Product where WareHouseInventory.CategoryName='" + safeCategoryName + "' order by WareHouseInventory.ProductName";
            Cursor cursor = AppDatabase.getInstance().rawQuery(sql);
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ExpandeablePDTDetail itemDetail = new ExpandeablePDTDetail();
                    itemDetail.setPDTName(cursor.getString(0));
                    itemDetail.setInQuantity(cursor.getInt(1));
                    itemDetail.setVInquantity(cursor.getInt(2));
                    itemDetail.setSalesPrice(cursor.getDouble(3));
                    itemDetail.setTrafficPackagingName(cursor.getString(4));
                    itemDetail.setPackagingName(cursor.getString(5));
                    itemDetail.setConvertFactor(cursor.getInt(6));
                    itemDetail.setPDTID(cursor.getInt(7));
                    itemDetail.setBarCode(cursor.getString(8));
                    itemDetail.setOwnerType(cursor.getInt(9));
                    itemDetail.setAdviceNumber(cursor.getInt(10));
                    // Quantity is the smaller of the suggested number and the warehouse
                    // NormalQuantity read at index 1; for example, advice 12 with 8 in stock gives
                    // 8, and advice 5 with 8 gives 5. It must come after both setters above.
                    itemDetail.setQuantity(itemDetail.getAdviceNumber() > itemDetail.getInQuantity() ? itemDetail.getInQuantity() : itemDetail.getAdviceNumber());
                    itemDetail.setExpiringQuantity(cursor.getInt(11));
                    itemDetail.setCategoryName(cursor.getString(12));
                    // Index 13 is inventory.ExpiringQuantity, 0 when the product has no inventory
                    // row, while index 11 above is the warehouse table's own expiring quantity.
                    itemDetail.setVEInquantity(cursor.getInt(13));
                    PDTDetail.add(itemDetail);
                    cursor.moveToNext();
                }
                AppDatabase.getInstance().getExpandeablePDTDetailDao().insertAll(PDTDetail);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return PDTDetail;
    }


}
