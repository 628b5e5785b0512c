/*
 * Counts pictures rows in State 0 or 3; Room re-emits the Flowable whenever that table changes.
 */
package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Flowable;

@Dao
public interface OtherDao {

    @Query("SELECT count (1) FROM pictures WHERE State = 0 or State = 3")
    Flowable<Integer> getNeedUploadPicCount();
}
