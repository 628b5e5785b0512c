/*
 * Room DAO for ExpandeablePDTDetail rows: a bulk upsert plus lookups by category id or name, each
 * sorted by CategorySortCode, then PDTName.
 */
package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telvolia.promotor.model.ExpandeablePDTDetail;

import java.util.List;

@Dao
public interface ExpandeablePDTDetailDao {

    /**
     * A row whose key already exists is replaced; the returned row IDs follow the list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<ExpandeablePDTDetail> entities);

    @Query("SELECT * FROM ExpandeablePDTDetail WHERE Category=:category ORDER BY CategorySortCode,PDTName")
    List<ExpandeablePDTDetail> findByCategory(int category);

    /**
     * Keeps rows whose quantities sum above zero, e.g. 0 in and 2 expiring passes; a NULL in
     * either column makes the sum NULL and drops the row.
     */
    @Query("SELECT * FROM ExpandeablePDTDetail WHERE Category=:category and InQuantity+ExpiringQuantity>0 ORDER BY CategorySortCode,PDTName")
    List<ExpandeablePDTDetail> findAvailableByCategory(int category);

    @Query("SELECT * FROM ExpandeablePDTDetail WHERE CategoryName=:categoryName ORDER BY CategorySortCode,PDTName")
    List<ExpandeablePDTDetail> findByCategoryName(String categoryName);

}
