/*
 * Room DAO for Picture rows, covering bulk insert and delete, lookup by Guid, and reads, counts
 * and bulk changes by IsUpload state.
 */
package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telvolia.promotor.model.Picture;

import java.util.List;

@Dao
public interface PictureDao {

    /**
     * A picture whose key already exists is replaced; returns one row ID per argument, in order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(Picture... items);

    /**
     * Returns how many of the given pictures were actually deleted.
     */
    @Delete
    int deletePictures(Picture... items);

    @Query("SELECT * FROM Picture WHERE Guid=:guid")
    Picture findByGuid(String guid);

    // 待上传（0、3）的照片数
    @Query("SELECT count(1) FROM Picture WHERE IsUpload=0 OR IsUpload=3")
    int getNeedUploadPicCount();

    @Query("SELECT * FROM Picture WHERE IsUpload=:state")
    List<Picture> find(int state);

    // 把 oldState 的照片改为 newState
    @Query("UPDATE Picture SET IsUpload=:newState WHERE IsUpload=:oldState")
    int update(int oldState, int newState);

}
