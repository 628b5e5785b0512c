/*
 * Defines the app's Room database over four entity types with column-type converters, and hands
 * out one shared instance. getInstance builds "mcs.db" on first use from BaseApplication's
 * context, and the DAO getters and rawQuery all work on that instance.
 */
package com.telvolia.promotor.room;

import android.database.Cursor;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.promotor.model.ExpandeablePDTDetail;
import com.telvolia.promotor.model.OfficialCity;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.Product;
import com.telvolia.promotor.room.converter.EntityConverter;
import com.telvolia.promotor.room.converter.ListConverter;
import com.telvolia.promotor.room.converter.ListConverters;
import com.telvolia.promotor.room.converter.MapConverter;
import com.telvolia.promotor.room.dao.ExpandeablePDTDetailDao;
import com.telvolia.promotor.room.dao.OfficialCityDao;
import com.telvolia.promotor.room.dao.PictureDao;
import com.telvolia.promotor.room.dao.ProductDao;

/**
 * Schema version 1: changing an entity's fields requires raising this number and giving Room a
 * migration, or opening an existing database fails.
 */
@Database(entities = { Picture.class, ExpandeablePDTDetail.class, Product.class, OfficialCity.class},version = 1)
@TypeConverters(value = {EntityConverter.class, ListConverters.class, ListConverter.class, MapConverter.class })
public abstract class AppDatabase extends RoomDatabase {
    public abstract PictureDao getPictureDao();
    public abstract ExpandeablePDTDetailDao getExpandeablePDTDetailDao();
    public abstract ProductDao getProductDao();
    public abstract OfficialCityDao getOfficialCityDao();

    // volatile makes the fully built instance visible to other threads once the double-checked
    // lock below assigns it.
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {

        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room's
                    // usual exception.
                    instance = Room.databaseBuilder(
                            BaseApplication.getInstance(),
                            AppDatabase.class,
                            "mcs.db")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    // 在事务中执行原生 SQL 查询
    public Cursor rawQuery(String sql){
        Cursor cursor = null;
        // If the query throws, endTransaction rolls back and the exception propagates. Otherwise
        // the returned Cursor outlives the transaction and the caller must close it.
        beginTransaction();
        try {
            cursor = getOpenHelper().getWritableDatabase().query(sql);
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
        return cursor;
    }
}
