/*
 * Room DAO for OfficialCity rows, read by parent SuperID or by own ID and written in bulk with
 * replace-on-conflict.
 */
package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telvolia.promotor.model.OfficialCity;

import java.util.List;

@Dao
public interface OfficialCityDao {

    @Query("SELECT * FROM OfficialCity WHERE SuperID=:superID")
    List<OfficialCity> findBySuperId(int superID);

    /**
     * Returns null when no row has this ID.
     */
    @Query("SELECT * FROM OfficialCity WHERE ID=:id")
    OfficialCity findById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<OfficialCity> cities);

}
