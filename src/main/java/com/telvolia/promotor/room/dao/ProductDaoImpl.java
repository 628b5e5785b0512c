/*
 * Writes Product rows and answers two lookups against the Room database passed to the constructor.
 * The constructor builds the insertion adapter once, and insertAll runs it for a whole list inside
 * one transaction. Each finder acquires its own query, reads the cursor into plain Java values and
 * then releases it. Insert and update bind the same 32 columns by position: strings and other
 * objects go through a null check, and the two list fields become JSON text from ListConverters.
 * Every method blocks the calling thread until the database work is done.
 */
package com.telvolia.promotor.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvolia.promotor.model.Product;
import com.telvolia.promotor.room.converter.ListConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the Product table. Each query acquires a pooled RoomSQLiteQuery and gives it back
 * in a finally block, so a statement is never reused after release.
 */
public final class ProductDaoImpl implements ProductDao {
    /**
     * The one database behind every transaction and query here; the adapters and statements built
     * in the constructor are given the same instance.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused by every insertAll call; the adapter prepares the SQL from createQuery
     * and calls bind once per Product.
     */
    private final EntityInsertionAdapter<Product> __insertionAdapter;

    /**
     * Nothing here touches the table: the adapters and statements only hold their SQL and the
     * database until they are run.
     */
    public ProductDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Only the insertion adapter is kept; the other adapters and statements are not used.
        this.__insertionAdapter = new EntityInsertionAdapter<Product>(__db) {
            // The column list here and the bind indices below are the only link between a Product
            // field and its column; nothing matches them by name.
            @Override
            public String createQuery() {
                // A row whose ID already exists is replaced whole, not merged. The 32 placeholders
                // follow the column list, and the bind indices below must keep that exact order.
                return "INSERT OR REPLACE INTO `Product` (`ID`,`FullName`,`ShortName`,`PinYinName`,`Code`,`BarCode`,`BoxBarCode`,`Brand`,`BrandName`,`ClassifyName`,`Category`,`CategoryName`,`CategorySortCode`,`Grade`,`GradeName`,`TrafficPackagingName`,`PackagingName`,`ConvertFactor`,`TDPCode`,`BuyPrice`,`SalesPrice`,`FactoryName`,`FactoryCode`,`Spec`,`Remark`,`ImageGUID`,`Atts`,`Expiry`,`FreshScopes`,`OwnerType`,`ElectricFlag`,`TraceFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The prepared statement is reused for every Product of one insert call, so all 32
            // slots are bound on each call, null or not; a skipped slot would keep the previous
            // Product's value.
            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                // ID and the other primitive getters are bound without a null check. Object
                // getters bind SQL NULL when they return null.
                stmt.bindLong(1, value.getID());
                // Example: FullName null and ShortName "橙汁1L" give NULL in slot 2 and that text in
                // slot 3, so a missing name is stored as NULL rather than as an empty string.
                if (value.getFullName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFullName());
                }
                if (value.getShortName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getShortName());
                }
                if (value.getPinYinName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPinYinName());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCode());
                }
                if (value.getBarCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBarCode());
                }
                if (value.getBoxBarCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBoxBarCode());
                }
                // Brand, Category, Grade, ConvertFactor, Expiry and OwnerType all go through
                // bindLong, so these six columns never receive NULL from this adapter.
                stmt.bindLong(8, value.getBrand());
                if (value.getBrandName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBrandName());
                }
                if (value.getClassifyName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getClassifyName());
                }
                stmt.bindLong(11, value.getCategory());
                if (value.getCategoryName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCategoryName());
                }
                if (value.getCategorySortCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCategorySortCode());
                }
                // Grade is slot 14, between CategorySortCode and GradeName; numeric and text
                // columns are interleaved, so slots cannot be counted by type alone.
                stmt.bindLong(14, value.getGrade());
                if (value.getGradeName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getGradeName());
                }
                if (value.getTrafficPackagingName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTrafficPackagingName());
                }
                if (value.getPackagingName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPackagingName());
                }
                stmt.bindLong(18, value.getConvertFactor());
                if (value.getTDPCode() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTDPCode());
                }
                // Prices are stored as REAL through bindDouble, so they carry floating-point
                // rounding.
                stmt.bindDouble(20, value.getBuyPrice());
                // SalesPrice must stay in slot 21, after BuyPrice in slot 20; both are doubles, so
                // swapping the two calls would put each price in the other's column without any
                // error.
                stmt.bindDouble(21, value.getSalesPrice());
                if (value.getFactoryName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getFactoryName());
                }
                if (value.getFactoryCode() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFactoryCode());
                }
                if (value.getSpec() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSpec());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getRemark());
                }
                if (value.getImageGUID() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getImageGUID());
                }
                final String _tmp;
                // Atts is stored as JSON text produced by ListConverters. If the converter returns
                // null, the column is stored as NULL.
                _tmp = ListConverters.attachmentsToJson(value.getAtts());
                if (_tmp == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp);
                }
                // Expiry sits in slot 28, between the two JSON columns, which matches its place in
                // the column list of createQuery.
                stmt.bindLong(28, value.getExpiry());
                final String _tmp_1;
                // FreshScopes is serialized the same way as Atts. Reading it back needs the
                // matching ListConverters method.
                _tmp_1 = ListConverters.freshScopesToJson(value.getFreshScopes());
                if (_tmp_1 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_1);
                }
                stmt.bindLong(30, value.getOwnerType());
                if (value.getElectricFlag() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getElectricFlag());
                }
                // Slot 32 is the last placeholder. A new Product column needs a new slot here, in
                // the insert SQL and in the update adapter, where the WHERE key would then move to
                // 34.
                if (value.getTraceFlag() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getTraceFlag());
                }
            }
        };
        // Delete adapter on the same database; its bind writes only the ID into the single
        // placeholder, so a Product with just its ID set is enough to match the row.
        new EntityDeletionOrUpdateAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on the primary key only, so no other Product field affects
                // which row is removed.
                return "DELETE FROM `Product` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                // The delete key comes from the same getID as the insert key, bound as a long in
                // both places.
                stmt.bindLong(1, value.getID());
            }
        };
        new EntityDeletionOrUpdateAdapter<Product>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT undoes only this statement when it breaks a constraint. There are 33
                // placeholders: the 32 SET values, then the ID used in WHERE.
                return "UPDATE OR ABORT `Product` SET `ID` = ?,`FullName` = ?,`ShortName` = ?,`PinYinName` = ?,`Code` = ?,`BarCode` = ?,`BoxBarCode` = ?,`Brand` = ?,`BrandName` = ?,`ClassifyName` = ?,`Category` = ?,`CategoryName` = ?,`CategorySortCode` = ?,`Grade` = ?,`GradeName` = ?,`TrafficPackagingName` = ?,`PackagingName` = ?,`ConvertFactor` = ?,`TDPCode` = ?,`BuyPrice` = ?,`SalesPrice` = ?,`FactoryName` = ?,`FactoryCode` = ?,`Spec` = ?,`Remark` = ?,`ImageGUID` = ?,`Atts` = ?,`Expiry` = ?,`FreshScopes` = ?,`OwnerType` = ?,`ElectricFlag` = ?,`TraceFlag` = ? WHERE `ID` = ?";
            }

            // Null handling must match the insert bind field by field; otherwise inserting and
            // then updating the same Product could store NULL in one path and text in the other.
            @Override
            public void bind(SupportSQLiteStatement stmt, Product value) {
                // The SET part is bound with the same indices as the insert, so both lists must
                // change together.
                stmt.bindLong(1, value.getID());
                if (value.getFullName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFullName());
                }
                if (value.getShortName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getShortName());
                }
                if (value.getPinYinName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPinYinName());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCode());
                }
                if (value.getBarCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBarCode());
                }
                if (value.getBoxBarCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBoxBarCode());
                }
                stmt.bindLong(8, value.getBrand());
                if (value.getBrandName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getBrandName());
                }
                if (value.getClassifyName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getClassifyName());
                }
                stmt.bindLong(11, value.getCategory());
                if (value.getCategoryName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCategoryName());
                }
                if (value.getCategorySortCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCategorySortCode());
                }
                stmt.bindLong(14, value.getGrade());
                if (value.getGradeName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getGradeName());
                }
                if (value.getTrafficPackagingName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTrafficPackagingName());
                }
                if (value.getPackagingName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPackagingName());
                }
                stmt.bindLong(18, value.getConvertFactor());
                if (value.getTDPCode() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTDPCode());
                }
                stmt.bindDouble(20, value.getBuyPrice());
                stmt.bindDouble(21, value.getSalesPrice());
                if (value.getFactoryName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getFactoryName());
                }
                if (value.getFactoryCode() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFactoryCode());
                }
                if (value.getSpec() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getSpec());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getRemark());
                }
                if (value.getImageGUID() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getImageGUID());
                }
                final String _tmp;
                // The JSON for slots 27 and 29 comes from the same ListConverters methods as the
                // insert, so a Product stores the same text whether it is inserted or updated.
                _tmp = ListConverters.attachmentsToJson(value.getAtts());
                if (_tmp == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp);
                }
                stmt.bindLong(28, value.getExpiry());
                final String _tmp_1;
                _tmp_1 = ListConverters.freshScopesToJson(value.getFreshScopes());
                if (_tmp_1 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_1);
                }
                stmt.bindLong(30, value.getOwnerType());
                if (value.getElectricFlag() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getElectricFlag());
                }
                if (value.getTraceFlag() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getTraceFlag());
                }
                // The WHERE key is the same ID that is written into the ID column, so the row
                // keeps its key. A Product whose ID is not in the table updates nothing.
                stmt.bindLong(33, value.getID());
            }
        };
        // Prepared only when a caller acquires it; creating the object runs no SQL.
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This clears every Product row.
                String _query = "DELETE FROM Product";
                return _query;
            }
        };
        // Its one placeholder is the ID. The table name is unquoted here, unlike in the adapters,
        // and SQLite treats both forms as the same table.
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Single-parameter delete. A missing ID removes nothing.
                String _query = "DELETE FROM Product WHERE ID=?";
                return _query;
            }
        };
    }

    /**
     * One transaction covers the whole list, so each call writes either every Product or none of
     * them.
     */
    @Override
    public void insertAll(List<Product> products) {
        // The check runs before beginTransaction, so a call from inside a suspending transaction
        // fails before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Rows go in list order through INSERT OR REPLACE. For IDs 5, 7, 5 the table ends with
            // two new rows, and ID 5 holds the third Product's fields. An empty list writes
            // nothing and commits.
            __insertionAdapter.insert(products);
            // Reached only when every row went in; if insert throws, this line is skipped and
            // endTransaction rolls back everything this call wrote.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike, so the transaction opened above is always
            // ended on this thread.
            __db.endTransaction();
        }
    }

    /**
     * Example: rows with ClassifyName 饮料, 饮料, 零食 and NULL give three entries, 饮料, 零食 and null, in
     * an order the query does not fix.
     */
    @Override
    public List<String> findAllClassifyNames() {
        // GROUP BY yields one row per distinct ClassifyName. Rows with a NULL ClassifyName
        // collapse into one group. Without ORDER BY, the order of the result is not fixed.
        final String _sql = "SELECT ClassifyName  FROM Product GROUP BY ClassifyName";
        // 0 is the count of bind arguments; the query object comes from Room's shared pool, which
        // is why the finally block releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room check that this blocking query is not run inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is read in place, not copied into memory first. No cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // Everything that reads the cursor sits inside the try, so an exception while reading
        // still reaches the close and release below.
        try {
            // Capacity comes from the row count, so an empty table gives an empty list rather than
            // null.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            // The cursor starts before the first row, so the loop reads every row, and on an empty
            // table it ends at once.
            while(_cursor.moveToNext()) {
                final String _item;
                // Returns null for the group of rows that have no ClassifyName, so callers may
                // receive a null entry.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            // The list is handed back only after the finally block has closed the cursor; the
            // strings were already copied out of it.
            return _result;
        } finally {
            // The cursor is closed and the statement released even when reading throws. Leaving
            // either open would leak the cursor or the pooled statement.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Exact match on ShortName: "橙汁1L" finds only a row whose ShortName is that same text, and the
     * ID of the first match is returned.
     */
    @Override
    public int findIdByShortName(String name) {
        final String _sql = "SELECT ID  FROM Product WHERE ShortName = ?";
        // 1 declares one bind argument, which is filled at index 1 just below; bind indices start
        // at 1, not 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null name binds SQL NULL. `ShortName = NULL` never matches, so the method then returns
        // 0.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Only the first matching row is read. If several products share a ShortName, which ID
            // comes back is not fixed. With no match the result is 0, which callers cannot tell
            // apart from a stored ID of 0.
            if(_cursor.moveToFirst()) {
                // The ID column is read with getInt, so the value comes back as a 32-bit int.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Returned to Room's pool; the statement must not be used after this line.
            _statement.release();
        }
    }
}
