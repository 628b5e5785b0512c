/*
 * Room DAO for Product rows: look up an ID by short name, list distinct classify names, and bulk
 * insert with replace.
 */
package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telvolia.promotor.model.Product;

import java.util.List;

/*
* 产品
* */
@Dao
public interface ProductDao {
    // 通过简称找到对应Id
    @Query("SELECT ID  FROM Product WHERE ShortName = :shortName")
    int findIdByShortName(String shortName);

    // 获取所有产品分类名称
    @Query("SELECT ClassifyName  FROM Product GROUP BY ClassifyName")
    List<String> findAllClassifyNames();

    /**
     * A product whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Product> products);
}
