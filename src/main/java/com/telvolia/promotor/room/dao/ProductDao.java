package com.telvolia.promotor.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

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
}
