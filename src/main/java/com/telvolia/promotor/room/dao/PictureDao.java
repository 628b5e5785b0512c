package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telvolia.promotor.model.Picture;

/**
 * Room DAO for Picture rows, keyed by Guid.
 */
@Dao
public interface PictureDao {

    /**
     * Inserting a Picture whose key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(Picture... items);

    /**
     * Returns how many rows were actually removed, which can be fewer than passed.
     */
    @Delete
    int deletePictures(Picture... items);

    @Query("SELECT * FROM Picture WHERE Guid=:guid")
    Picture findByGuid(String guid);

}
