/*
 * Stores ExpandeablePDTDetail objects in a Room SQLite table and reads them back. insertAll writes
 * a batch in one transaction through a single insertion adapter, which uses insert-or-replace.
 * Three finders read rows and all sort by CategorySortCode, then PDTName: one filters on category
 * id and positive stock, one on category id alone, and one on category name. Each write binds the
 * 53 fields to positional placeholders, and each read looks up every column index once, then
 * copies each row into a new object. Three list fields are stored as JSON text through
 * ListConverters and decoded again on read. Every method runs blocking on the caller's thread and
 * first calls assertNotSuspendingTransaction.
 */
package com.telvolia.promotor.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvolia.promotor.model.ExpandeablePDTDetail;
import com.telvolia.promotor.room.converter.ListConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the DAO interface on one RoomDatabase. The constructor sets its two fields and
 * nothing reassigns them. Each finder acquires and releases its own query object, so no statement
 * state carries over between finder calls.
 */
public final class ExpandeablePDTDetailDaoImpl implements ExpandeablePDTDetailDao {
  /**
   * Database that every method works on: insertAll uses it for transaction control, and each
   * finder uses it as the query target.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapter that insertAll reuses for every batch. It owns both the INSERT text and the
   * field-to-placeholder mapping, so a new column must be added to its createQuery and its bind
   * together.
   */
  private final EntityInsertionAdapter<ExpandeablePDTDetail> __insertionAdapterOfExpandeablePDTDetail;

  /**
   * Stores the database and builds the insertion adapter before any method can be called.
   */
  public ExpandeablePDTDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpandeablePDTDetail = new EntityInsertionAdapter<ExpandeablePDTDetail>(__db) {
      // Supplies the statement text the adapter compiles for inserts.
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a PRIMARY KEY or UNIQUE conflict delete the clashing row and
        // store the new one instead of failing, so inserting the same product again refreshes it.
        // The 53 column names and the 53 placeholders are paired by position, and bind below
        // relies on exactly this order.
        return "INSERT OR REPLACE INTO `ExpandeablePDTDetail` (`PDTID`,`PDTName`,`DetailID`,`giftDetailID`,`Category`,`CategoryName`,`CategorySortCode`,`ConvertFactor`,`BarCode`,`BoxBarCode`,`Code`,`SalesPrice`,`SalesPrice7`,`SalesPrice1`,`CostPrice`,`MinPrice`,`MaxPrice`,`MinPrice7`,`MaxPrice7`,`MinPrice1`,`MaxPrice1`,`Quantity`,`InQuantity`,`ExpiringQuantity`,`VInquantity`,`VEInquantity`,`SPQuantity`,`SP2Quantity`,`SP2GiftQuantity`,`QUantityT`,`SalesPromotion`,`QUantityP`,`TrafficPackagingName`,`PackagingName`,`lackQuantity`,`SalesMode`,`GiftQuantity`,`isEmptyBack`,`VerfiyQuantity`,`AdviceNumber`,`oldQuantity`,`oldGiftQuantity`,`codeLibs`,`PriceID7`,`ElectricFlag`,`TraceFlag`,`OwnerType`,`FitMode`,`FitMode7`,`FitMode1`,`LevelPricelist`,`LevelPricelist7`,`LevelPricelist1`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders for one entity and runs once per entity in a batch. Positions are
      // 1-based and follow the column list: 1 is PDTID, 38 isEmptyBack, 43 codeLibs, 53
      // LevelPricelist1. Primitive values go straight to bindLong or bindDouble. Each String and
      // each converted JSON value is checked first, and a null is written as SQL NULL rather than
      // as text.
      @Override
      public void bind(SupportSQLiteStatement stmt,
          ExpandeablePDTDetail value) {
        // PDTID is bound as a long at position 1, the first column in the INSERT list.
        stmt.bindLong(1, value.getPDTID());
        // This null-or-string pattern repeats for every text column. A null PDTName is stored as
        // SQL NULL, and the finders return it as null again through getString.
        if (value.getPDTName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPDTName());
        }
        // Integer ids and codes widen from int to long for binding. No range or sign check is made
        // here, so negative values are stored as given.
        stmt.bindLong(3, value.getDetailID());
        stmt.bindLong(4, value.getGiftDetailID());
        stmt.bindLong(5, value.getCategory());
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        if (value.getCategorySortCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategorySortCode());
        }
        stmt.bindLong(8, value.getConvertFactor());
        if (value.getBarCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBarCode());
        }
        if (value.getBoxBarCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBoxBarCode());
        }
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        // The twelve price columns, positions 12 to 21, are bound as doubles. The finders read
        // each back with getDouble into the matching setter, so values keep double precision in
        // both directions.
        stmt.bindDouble(12, value.getSalesPrice());
        stmt.bindDouble(13, value.getSalesPrice7());
        stmt.bindDouble(14, value.getSalesPrice1());
        stmt.bindDouble(15, value.getCostPrice());
        stmt.bindDouble(16, value.getMinPrice());
        stmt.bindDouble(17, value.getMaxPrice());
        stmt.bindDouble(18, value.getMinPrice7());
        stmt.bindDouble(19, value.getMaxPrice7());
        stmt.bindDouble(20, value.getMinPrice1());
        stmt.bindDouble(21, value.getMaxPrice1());
        // Quantity-style int fields, positions 22 to 32, are bound as longs exactly as the getters
        // return them. Their sum only matters later, in the stock filter of
        // findAvailableByCategory.
        stmt.bindLong(22, value.getQuantity());
        stmt.bindLong(23, value.getInQuantity());
        stmt.bindLong(24, value.getExpiringQuantity());
        stmt.bindLong(25, value.getVInquantity());
        stmt.bindLong(26, value.getVEInquantity());
        stmt.bindLong(27, value.getSPQuantity());
        stmt.bindLong(28, value.getSP2Quantity());
        stmt.bindLong(29, value.getSP2GiftQuantity());
        stmt.bindLong(30, value.getQUantityT());
        stmt.bindLong(31, value.getSalesPromotion());
        stmt.bindLong(32, value.getQUantityP());
        if (value.getTrafficPackagingName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTrafficPackagingName());
        }
        if (value.getPackagingName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPackagingName());
        }
        stmt.bindLong(35, value.getLackQuantity());
        stmt.bindLong(36, value.getSalesMode());
        stmt.bindLong(37, value.getGiftQuantity());
        final int _tmp;
        // SQLite has no boolean type, so isEmptyBack is stored as 1 for true and 0 for false. The
        // finders turn any non-zero value back into true.
        _tmp = value.isEmptyBack() ? 1 : 0;
        stmt.bindLong(38, _tmp);
        stmt.bindLong(39, value.getVerfiyQuantity());
        stmt.bindLong(40, value.getAdviceNumber());
        stmt.bindLong(41, value.getOldQuantity());
        stmt.bindLong(42, value.getOldGiftQuantity());
        final String _tmp_1;
        // codeLibs is a list that ListConverters turns into JSON text before binding. If the
        // converter returns null, the column gets SQL NULL. The finders reverse this with
        // jsonToTraceCodes, so the two converter methods must stay inverse to each other or the
        // list changes on a round trip.
        _tmp_1 = ListConverters.traceCodesToJson(value.getCodeLibs());
        if (_tmp_1 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_1);
        }
        // PriceID7 sits between the JSON column at 43 and the text flags at 45 and 46. Moving a
        // position here without moving the name in createQuery would write values into the wrong
        // columns without any error.
        stmt.bindLong(44, value.getPriceID7());
        if (value.getElectricFlag() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getElectricFlag());
        }
        if (value.getTraceFlag() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTraceFlag());
        }
        // OwnerType and the three FitMode fields fill positions 47 to 50 as plain integers.
        stmt.bindLong(47, value.getOwnerType());
        stmt.bindLong(48, value.getFitMode());
        stmt.bindLong(49, value.getFitMode7());
        stmt.bindLong(50, value.getFitMode1());
        final String _tmp_2;
        // The three level-price lists share the converter levelPricesToJson, each going to its own
        // column at 51, 52 or 53. A null JSON result again becomes SQL NULL.
        _tmp_2 = ListConverters.levelPricesToJson(value.getLevelPricelist());
        if (_tmp_2 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = ListConverters.levelPricesToJson(value.getLevelPricelist7());
        if (_tmp_3 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = ListConverters.levelPricesToJson(value.getLevelPricelist1());
        if (_tmp_4 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmp_4);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ExpandeablePDTDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ExpandeablePDTDetail` WHERE `PDTID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpandeablePDTDetail value) {
        stmt.bindLong(1, value.getPDTID());
      }
    };
    new EntityDeletionOrUpdateAdapter<ExpandeablePDTDetail>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ExpandeablePDTDetail` SET `PDTID` = ?,`PDTName` = ?,`DetailID` = ?,`giftDetailID` = ?,`Category` = ?,`CategoryName` = ?,`CategorySortCode` = ?,`ConvertFactor` = ?,`BarCode` = ?,`BoxBarCode` = ?,`Code` = ?,`SalesPrice` = ?,`SalesPrice7` = ?,`SalesPrice1` = ?,`CostPrice` = ?,`MinPrice` = ?,`MaxPrice` = ?,`MinPrice7` = ?,`MaxPrice7` = ?,`MinPrice1` = ?,`MaxPrice1` = ?,`Quantity` = ?,`InQuantity` = ?,`ExpiringQuantity` = ?,`VInquantity` = ?,`VEInquantity` = ?,`SPQuantity` = ?,`SP2Quantity` = ?,`SP2GiftQuantity` = ?,`QUantityT` = ?,`SalesPromotion` = ?,`QUantityP` = ?,`TrafficPackagingName` = ?,`PackagingName` = ?,`lackQuantity` = ?,`SalesMode` = ?,`GiftQuantity` = ?,`isEmptyBack` = ?,`VerfiyQuantity` = ?,`AdviceNumber` = ?,`oldQuantity` = ?,`oldGiftQuantity` = ?,`codeLibs` = ?,`PriceID7` = ?,`ElectricFlag` = ?,`TraceFlag` = ?,`OwnerType` = ?,`FitMode` = ?,`FitMode7` = ?,`FitMode1` = ?,`LevelPricelist` = ?,`LevelPricelist7` = ?,`LevelPricelist1` = ? WHERE `PDTID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExpandeablePDTDetail value) {
        stmt.bindLong(1, value.getPDTID());
        if (value.getPDTName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPDTName());
        }
        stmt.bindLong(3, value.getDetailID());
        stmt.bindLong(4, value.getGiftDetailID());
        stmt.bindLong(5, value.getCategory());
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        if (value.getCategorySortCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategorySortCode());
        }
        stmt.bindLong(8, value.getConvertFactor());
        if (value.getBarCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBarCode());
        }
        if (value.getBoxBarCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBoxBarCode());
        }
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        stmt.bindDouble(12, value.getSalesPrice());
        stmt.bindDouble(13, value.getSalesPrice7());
        stmt.bindDouble(14, value.getSalesPrice1());
        stmt.bindDouble(15, value.getCostPrice());
        stmt.bindDouble(16, value.getMinPrice());
        stmt.bindDouble(17, value.getMaxPrice());
        stmt.bindDouble(18, value.getMinPrice7());
        stmt.bindDouble(19, value.getMaxPrice7());
        stmt.bindDouble(20, value.getMinPrice1());
        stmt.bindDouble(21, value.getMaxPrice1());
        stmt.bindLong(22, value.getQuantity());
        stmt.bindLong(23, value.getInQuantity());
        stmt.bindLong(24, value.getExpiringQuantity());
        stmt.bindLong(25, value.getVInquantity());
        stmt.bindLong(26, value.getVEInquantity());
        stmt.bindLong(27, value.getSPQuantity());
        stmt.bindLong(28, value.getSP2Quantity());
        stmt.bindLong(29, value.getSP2GiftQuantity());
        stmt.bindLong(30, value.getQUantityT());
        stmt.bindLong(31, value.getSalesPromotion());
        stmt.bindLong(32, value.getQUantityP());
        if (value.getTrafficPackagingName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTrafficPackagingName());
        }
        if (value.getPackagingName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPackagingName());
        }
        stmt.bindLong(35, value.getLackQuantity());
        stmt.bindLong(36, value.getSalesMode());
        stmt.bindLong(37, value.getGiftQuantity());
        final int _tmp;
        _tmp = value.isEmptyBack() ? 1 : 0;
        stmt.bindLong(38, _tmp);
        stmt.bindLong(39, value.getVerfiyQuantity());
        stmt.bindLong(40, value.getAdviceNumber());
        stmt.bindLong(41, value.getOldQuantity());
        stmt.bindLong(42, value.getOldGiftQuantity());
        final String _tmp_1;
        _tmp_1 = ListConverters.traceCodesToJson(value.getCodeLibs());
        if (_tmp_1 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_1);
        }
        stmt.bindLong(44, value.getPriceID7());
        if (value.getElectricFlag() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getElectricFlag());
        }
        if (value.getTraceFlag() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTraceFlag());
        }
        stmt.bindLong(47, value.getOwnerType());
        stmt.bindLong(48, value.getFitMode());
        stmt.bindLong(49, value.getFitMode7());
        stmt.bindLong(50, value.getFitMode1());
        final String _tmp_2;
        _tmp_2 = ListConverters.levelPricesToJson(value.getLevelPricelist());
        if (_tmp_2 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = ListConverters.levelPricesToJson(value.getLevelPricelist7());
        if (_tmp_3 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = ListConverters.levelPricesToJson(value.getLevelPricelist1());
        if (_tmp_4 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmp_4);
        }
        stmt.bindLong(54, value.getPDTID());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExpandeablePDTDetail";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction and returns the row id SQLite reports for each
   * entity, in list order. If any bind or insert throws, setTransactionSuccessful is never reached
   * and endTransaction rolls the batch back. With three entities where the second fails, none of
   * the three is stored. An empty list commits an empty transaction and returns an empty array.
   */
  @Override
  public long[] insertAll(final List<ExpandeablePDTDetail> entities) {
    // Room throws here when the caller is inside a suspending coroutine transaction. Call this
    // method from plain blocking code.
    __db.assertNotSuspendingTransaction();
    // Starts the transaction before the adapter runs so that all inserts share it. If the caller
    // already holds a transaction, this one nests inside it, and the data is committed only when
    // the outermost transaction ends successfully.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per entity. The array it returns has one
      // slot per entity, in the same order as the list.
      final long[] _result = __insertionAdapterOfExpandeablePDTDetail.insertAndReturnIdsArray(entities);
      // Marks success only after every insert has returned. Reaching this line is what makes
      // endTransaction commit instead of roll back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, so the transaction is closed in both cases. Without
      // the success mark, it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Returns the products of one category whose InQuantity plus ExpiringQuantity is above zero.
   * Example: rows with (In 0, Expiring 3), (In 2, Expiring -2) and (In 0, Expiring 0) sum to 3, 0
   * and 0, so only the first row is returned. A category with no such rows gives an empty list,
   * not null.
   */
  @Override
  public List<ExpandeablePDTDetail> findAvailableByCategory(final int category) {
    // The sum is computed in SQL, so a row where either column is NULL has a NULL sum and is left
    // out. SQLite sorts NULL sort codes before any other code, and PDTName breaks ties. Sort codes
    // A, A, B with names Zinc, Bolt, Apple come out as A/Bolt, A/Zinc, B/Apple.
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Category=? and InQuantity+ExpiringQuantity>0 ORDER BY CategorySortCode,PDTName";
    // Takes a pooled query object sized for one argument. It must be released after the cursor is
    // closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder positions start at 1, and this query has only the one for Category.
    int _argIndex = 1;
    // The int category widens to long for binding. An id that no row carries simply yields an
    // empty list.
    _statement.bindLong(_argIndex, category);
    // Same suspending-transaction guard as insertAll: calling this inside a suspending transaction
    // throws before any query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly. false means the cursor is not copied into memory first, and null
    // passes no cancellation signal. The open cursor belongs to this method until the finally
    // block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // Everything that reads the cursor sits in this try, so a failed lookup or converter still
    // reaches the cleanup.
    try {
      // Each column index is looked up once by name, before the loop, not once per row.
      // getColumnIndexOrThrow throws if the result lacks any of these 53 names, and that happens
      // before any row is read.
      final int _cursorIndexOfPDTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PDTID");
      final int _cursorIndexOfPDTName = CursorUtil.getColumnIndexOrThrow(_cursor, "PDTName");
      final int _cursorIndexOfDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailID");
      // Lookup names must match the column names in the INSERT list exactly, including lowercase
      // ones such as giftDetailID, lackQuantity and codeLibs. Renaming a column means editing it
      // here, in the other two finders and in createQuery.
      final int _cursorIndexOfGiftDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "giftDetailID");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySortCode");
      final int _cursorIndexOfConvertFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "ConvertFactor");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BarCode");
      final int _cursorIndexOfBoxBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BoxBarCode");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
      final int _cursorIndexOfSalesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice");
      final int _cursorIndexOfSalesPrice7 = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice1");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MinPrice");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPrice");
      final int _cursorIndexOfMinPrice7 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinPrice7");
      final int _cursorIndexOfMaxPrice7 = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPrice7");
      final int _cursorIndexOfMinPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinPrice1");
      final int _cursorIndexOfMaxPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPrice1");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfInQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "InQuantity");
      final int _cursorIndexOfExpiringQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpiringQuantity");
      final int _cursorIndexOfVInquantity = CursorUtil.getColumnIndexOrThrow(_cursor, "VInquantity");
      final int _cursorIndexOfVEInquantity = CursorUtil.getColumnIndexOrThrow(_cursor, "VEInquantity");
      final int _cursorIndexOfSPQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "SPQuantity");
      final int _cursorIndexOfSP2Quantity = CursorUtil.getColumnIndexOrThrow(_cursor, "SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = CursorUtil.getColumnIndexOrThrow(_cursor, "QUantityT");
      final int _cursorIndexOfSalesPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPromotion");
      final int _cursorIndexOfQUantityP = CursorUtil.getColumnIndexOrThrow(_cursor, "QUantityP");
      final int _cursorIndexOfTrafficPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficPackagingName");
      final int _cursorIndexOfPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PackagingName");
      final int _cursorIndexOfLackQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lackQuantity");
      final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesMode");
      final int _cursorIndexOfGiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "GiftQuantity");
      // The column is isEmptyBack, while the index variable and the setter drop the prefix. Only
      // the lookup string has to match the table.
      final int _cursorIndexOfEmptyBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AdviceNumber");
      final int _cursorIndexOfOldQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "oldGiftQuantity");
      // Index of the JSON text column that is decoded back into a list inside the loop.
      final int _cursorIndexOfCodeLibs = CursorUtil.getColumnIndexOrThrow(_cursor, "codeLibs");
      final int _cursorIndexOfPriceID7 = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceID7");
      final int _cursorIndexOfElectricFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectricFlag");
      final int _cursorIndexOfTraceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "TraceFlag");
      final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "OwnerType");
      final int _cursorIndexOfFitMode = CursorUtil.getColumnIndexOrThrow(_cursor, "FitMode");
      final int _cursorIndexOfFitMode7 = CursorUtil.getColumnIndexOrThrow(_cursor, "FitMode7");
      final int _cursorIndexOfFitMode1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FitMode1");
      // Three separate indexes for the three level-price JSON columns, read and decoded
      // independently per row.
      final int _cursorIndexOfLevelPricelist = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelPricelist1");
      // Sized to the row count. With zero rows the loop body never runs and this empty list is
      // returned.
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last one, so each row
      // is visited exactly once.
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        // A new object is made for each row and filled only through setters, so no item shares
        // fields with another.
        _item = new ExpandeablePDTDetail();
        final int _tmpPDTID;
        // Integer columns are read with getInt. Android's SQLite cursor gives 0 for a NULL value,
        // so a NULL integer column reads the same as a stored 0.
        _tmpPDTID = _cursor.getInt(_cursorIndexOfPDTID);
        _item.setPDTID(_tmpPDTID);
        final String _tmpPDTName;
        // getString returns null for a NULL PDTName, the same value the insert path stores for a
        // null name.
        _tmpPDTName = _cursor.getString(_cursorIndexOfPDTName);
        _item.setPDTName(_tmpPDTName);
        final int _tmpDetailID;
        _tmpDetailID = _cursor.getInt(_cursorIndexOfDetailID);
        _item.setDetailID(_tmpDetailID);
        final int _tmpGiftDetailID;
        _tmpGiftDetailID = _cursor.getInt(_cursorIndexOfGiftDetailID);
        _item.setGiftDetailID(_tmpGiftDetailID);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategorySortCode;
        _tmpCategorySortCode = _cursor.getString(_cursorIndexOfCategorySortCode);
        _item.setCategorySortCode(_tmpCategorySortCode);
        final int _tmpConvertFactor;
        _tmpConvertFactor = _cursor.getInt(_cursorIndexOfConvertFactor);
        _item.setConvertFactor(_tmpConvertFactor);
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        _item.setBarCode(_tmpBarCode);
        final String _tmpBoxBarCode;
        _tmpBoxBarCode = _cursor.getString(_cursorIndexOfBoxBarCode);
        _item.setBoxBarCode(_tmpBoxBarCode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        // Price columns come back through getDouble, matching the bindDouble calls in the
        // insertion adapter.
        final double _tmpSalesPrice;
        _tmpSalesPrice = _cursor.getDouble(_cursorIndexOfSalesPrice);
        _item.setSalesPrice(_tmpSalesPrice);
        final double _tmpSalesPrice7;
        _tmpSalesPrice7 = _cursor.getDouble(_cursorIndexOfSalesPrice7);
        _item.setSalesPrice7(_tmpSalesPrice7);
        final double _tmpSalesPrice1;
        _tmpSalesPrice1 = _cursor.getDouble(_cursorIndexOfSalesPrice1);
        _item.setSalesPrice1(_tmpSalesPrice1);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item.setCostPrice(_tmpCostPrice);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        _item.setMinPrice(_tmpMinPrice);
        final double _tmpMaxPrice;
        _tmpMaxPrice = _cursor.getDouble(_cursorIndexOfMaxPrice);
        _item.setMaxPrice(_tmpMaxPrice);
        final double _tmpMinPrice7;
        _tmpMinPrice7 = _cursor.getDouble(_cursorIndexOfMinPrice7);
        _item.setMinPrice7(_tmpMinPrice7);
        final double _tmpMaxPrice7;
        _tmpMaxPrice7 = _cursor.getDouble(_cursorIndexOfMaxPrice7);
        _item.setMaxPrice7(_tmpMaxPrice7);
        final double _tmpMinPrice1;
        _tmpMinPrice1 = _cursor.getDouble(_cursorIndexOfMinPrice1);
        _item.setMinPrice1(_tmpMinPrice1);
        final double _tmpMaxPrice1;
        _tmpMaxPrice1 = _cursor.getDouble(_cursorIndexOfMaxPrice1);
        _item.setMaxPrice1(_tmpMaxPrice1);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final int _tmpInQuantity;
        // InQuantity and ExpiringQuantity are copied as stored. The filter only required their sum
        // to be positive, so one of them can still be negative, as with In 5 and Expiring -1.
        _tmpInQuantity = _cursor.getInt(_cursorIndexOfInQuantity);
        _item.setInQuantity(_tmpInQuantity);
        final int _tmpExpiringQuantity;
        _tmpExpiringQuantity = _cursor.getInt(_cursorIndexOfExpiringQuantity);
        _item.setExpiringQuantity(_tmpExpiringQuantity);
        final int _tmpVInquantity;
        _tmpVInquantity = _cursor.getInt(_cursorIndexOfVInquantity);
        _item.setVInquantity(_tmpVInquantity);
        final int _tmpVEInquantity;
        _tmpVEInquantity = _cursor.getInt(_cursorIndexOfVEInquantity);
        _item.setVEInquantity(_tmpVEInquantity);
        final int _tmpSPQuantity;
        _tmpSPQuantity = _cursor.getInt(_cursorIndexOfSPQuantity);
        _item.setSPQuantity(_tmpSPQuantity);
        final int _tmpSP2Quantity;
        _tmpSP2Quantity = _cursor.getInt(_cursorIndexOfSP2Quantity);
        _item.setSP2Quantity(_tmpSP2Quantity);
        final int _tmpSP2GiftQuantity;
        _tmpSP2GiftQuantity = _cursor.getInt(_cursorIndexOfSP2GiftQuantity);
        _item.setSP2GiftQuantity(_tmpSP2GiftQuantity);
        final int _tmpQUantityT;
        _tmpQUantityT = _cursor.getInt(_cursorIndexOfQUantityT);
        _item.setQUantityT(_tmpQUantityT);
        final int _tmpSalesPromotion;
        _tmpSalesPromotion = _cursor.getInt(_cursorIndexOfSalesPromotion);
        _item.setSalesPromotion(_tmpSalesPromotion);
        final int _tmpQUantityP;
        _tmpQUantityP = _cursor.getInt(_cursorIndexOfQUantityP);
        _item.setQUantityP(_tmpQUantityP);
        final String _tmpTrafficPackagingName;
        _tmpTrafficPackagingName = _cursor.getString(_cursorIndexOfTrafficPackagingName);
        _item.setTrafficPackagingName(_tmpTrafficPackagingName);
        final String _tmpPackagingName;
        _tmpPackagingName = _cursor.getString(_cursorIndexOfPackagingName);
        _item.setPackagingName(_tmpPackagingName);
        final int _tmpLackQuantity;
        _tmpLackQuantity = _cursor.getInt(_cursorIndexOfLackQuantity);
        _item.setLackQuantity(_tmpLackQuantity);
        final int _tmpSalesMode;
        _tmpSalesMode = _cursor.getInt(_cursorIndexOfSalesMode);
        _item.setSalesMode(_tmpSalesMode);
        final int _tmpGiftQuantity;
        _tmpGiftQuantity = _cursor.getInt(_cursorIndexOfGiftQuantity);
        _item.setGiftQuantity(_tmpGiftQuantity);
        final boolean _tmpEmptyBack;
        final int _tmp;
        // isEmptyBack is read as an int and then compared with 0. A stored 1 gives true, 0 gives
        // false, and any other non-zero value, such as 2, also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfEmptyBack);
        _tmpEmptyBack = _tmp != 0;
        _item.setEmptyBack(_tmpEmptyBack);
        final int _tmpVerfiyQuantity;
        _tmpVerfiyQuantity = _cursor.getInt(_cursorIndexOfVerfiyQuantity);
        _item.setVerfiyQuantity(_tmpVerfiyQuantity);
        final int _tmpAdviceNumber;
        _tmpAdviceNumber = _cursor.getInt(_cursorIndexOfAdviceNumber);
        _item.setAdviceNumber(_tmpAdviceNumber);
        final int _tmpOldQuantity;
        _tmpOldQuantity = _cursor.getInt(_cursorIndexOfOldQuantity);
        _item.setOldQuantity(_tmpOldQuantity);
        final int _tmpOldGiftQuantity;
        _tmpOldGiftQuantity = _cursor.getInt(_cursorIndexOfOldGiftQuantity);
        _item.setOldGiftQuantity(_tmpOldGiftQuantity);
        final String _tmp_1;
        // codeLibs arrives as JSON text or null and is rebuilt into a list by jsonToTraceCodes,
        // the counterpart of traceCodesToJson on insert. What a null text becomes is up to that
        // converter.
        _tmp_1 = _cursor.getString(_cursorIndexOfCodeLibs);
        _item.setCodeLibs(ListConverters.jsonToTraceCodes(_tmp_1));
        final int _tmpPriceID7;
        _tmpPriceID7 = _cursor.getInt(_cursorIndexOfPriceID7);
        _item.setPriceID7(_tmpPriceID7);
        final String _tmpElectricFlag;
        _tmpElectricFlag = _cursor.getString(_cursorIndexOfElectricFlag);
        _item.setElectricFlag(_tmpElectricFlag);
        final String _tmpTraceFlag;
        _tmpTraceFlag = _cursor.getString(_cursorIndexOfTraceFlag);
        _item.setTraceFlag(_tmpTraceFlag);
        final int _tmpOwnerType;
        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
        _item.setOwnerType(_tmpOwnerType);
        final int _tmpFitMode;
        _tmpFitMode = _cursor.getInt(_cursorIndexOfFitMode);
        _item.setFitMode(_tmpFitMode);
        final int _tmpFitMode7;
        _tmpFitMode7 = _cursor.getInt(_cursorIndexOfFitMode7);
        _item.setFitMode7(_tmpFitMode7);
        final int _tmpFitMode1;
        _tmpFitMode1 = _cursor.getInt(_cursorIndexOfFitMode1);
        _item.setFitMode1(_tmpFitMode1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLevelPricelist);
        // Each level-price column is decoded on its own by jsonToLevelPrices, in the same order
        // the columns were encoded at positions 51 to 53.
        _item.setLevelPricelist(ListConverters.jsonToLevelPrices(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLevelPricelist7);
        _item.setLevelPricelist7(ListConverters.jsonToLevelPrices(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfLevelPricelist1);
        _item.setLevelPricelist1(ListConverters.jsonToLevelPrices(_tmp_4));
        // Rows are added in cursor order, so the list keeps the ORDER BY of the query.
        _result.add(_item);
      }
      // The return value is fixed before the finally block runs. All data has already been copied
      // out of the cursor, so closing it afterwards loses nothing.
      return _result;
    } finally {
      // Closes the cursor in finally, so it is released even when a lookup or converter throws
      // partway through.
      _cursor.close();
      // Returns the query object to Room's pool after the cursor is closed. It must not be used
      // after this.
      _statement.release();
    }
  }

  /**
   * Same row mapping as findAvailableByCategory, but without the stock filter: every product of
   * the category is returned, including those whose InQuantity plus ExpiringQuantity is zero or
   * below. All three rows from that method's example would come back here.
   */
  @Override
  public List<ExpandeablePDTDetail> findByCategory(final int category) {
    // Only Category is filtered. Ordering is by CategorySortCode, then PDTName, with NULL values
    // first in each key.
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE Category=? ORDER BY CategorySortCode,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category id is bound at the single placeholder, widened to long.
    _statement.bindLong(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened without copying or cancellation and is owned here until the finally
    // block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups repeat the list in the other finders. A renamed or dropped column makes the
      // lookup throw at query time. A new column is silently left unset on the objects unless a
      // lookup and a setter call are added here.
      final int _cursorIndexOfPDTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PDTID");
      final int _cursorIndexOfPDTName = CursorUtil.getColumnIndexOrThrow(_cursor, "PDTName");
      final int _cursorIndexOfDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailID");
      final int _cursorIndexOfGiftDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "giftDetailID");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySortCode");
      final int _cursorIndexOfConvertFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "ConvertFactor");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BarCode");
      final int _cursorIndexOfBoxBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BoxBarCode");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
      final int _cursorIndexOfSalesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice");
      final int _cursorIndexOfSalesPrice7 = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice1");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MinPrice");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPrice");
      final int _cursorIndexOfMinPrice7 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinPrice7");
      final int _cursorIndexOfMaxPrice7 = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPrice7");
      final int _cursorIndexOfMinPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinPrice1");
      final int _cursorIndexOfMaxPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPrice1");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfInQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "InQuantity");
      final int _cursorIndexOfExpiringQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpiringQuantity");
      final int _cursorIndexOfVInquantity = CursorUtil.getColumnIndexOrThrow(_cursor, "VInquantity");
      final int _cursorIndexOfVEInquantity = CursorUtil.getColumnIndexOrThrow(_cursor, "VEInquantity");
      final int _cursorIndexOfSPQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "SPQuantity");
      final int _cursorIndexOfSP2Quantity = CursorUtil.getColumnIndexOrThrow(_cursor, "SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = CursorUtil.getColumnIndexOrThrow(_cursor, "QUantityT");
      final int _cursorIndexOfSalesPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPromotion");
      final int _cursorIndexOfQUantityP = CursorUtil.getColumnIndexOrThrow(_cursor, "QUantityP");
      final int _cursorIndexOfTrafficPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficPackagingName");
      final int _cursorIndexOfPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PackagingName");
      final int _cursorIndexOfLackQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lackQuantity");
      final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesMode");
      final int _cursorIndexOfGiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "GiftQuantity");
      final int _cursorIndexOfEmptyBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AdviceNumber");
      final int _cursorIndexOfOldQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = CursorUtil.getColumnIndexOrThrow(_cursor, "codeLibs");
      final int _cursorIndexOfPriceID7 = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceID7");
      final int _cursorIndexOfElectricFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectricFlag");
      final int _cursorIndexOfTraceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "TraceFlag");
      final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "OwnerType");
      final int _cursorIndexOfFitMode = CursorUtil.getColumnIndexOrThrow(_cursor, "FitMode");
      final int _cursorIndexOfFitMode7 = CursorUtil.getColumnIndexOrThrow(_cursor, "FitMode7");
      final int _cursorIndexOfFitMode1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FitMode1");
      final int _cursorIndexOfLevelPricelist = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelPricelist1");
      // Sized from getCount, which is 0 for a category with no rows.
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      // Builds one ExpandeablePDTDetail per row, in the order the SQL sort produced.
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
        final int _tmpPDTID;
        _tmpPDTID = _cursor.getInt(_cursorIndexOfPDTID);
        _item.setPDTID(_tmpPDTID);
        final String _tmpPDTName;
        _tmpPDTName = _cursor.getString(_cursorIndexOfPDTName);
        _item.setPDTName(_tmpPDTName);
        final int _tmpDetailID;
        _tmpDetailID = _cursor.getInt(_cursorIndexOfDetailID);
        _item.setDetailID(_tmpDetailID);
        final int _tmpGiftDetailID;
        _tmpGiftDetailID = _cursor.getInt(_cursorIndexOfGiftDetailID);
        _item.setGiftDetailID(_tmpGiftDetailID);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategorySortCode;
        _tmpCategorySortCode = _cursor.getString(_cursorIndexOfCategorySortCode);
        _item.setCategorySortCode(_tmpCategorySortCode);
        final int _tmpConvertFactor;
        _tmpConvertFactor = _cursor.getInt(_cursorIndexOfConvertFactor);
        _item.setConvertFactor(_tmpConvertFactor);
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        _item.setBarCode(_tmpBarCode);
        final String _tmpBoxBarCode;
        _tmpBoxBarCode = _cursor.getString(_cursorIndexOfBoxBarCode);
        _item.setBoxBarCode(_tmpBoxBarCode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpSalesPrice;
        _tmpSalesPrice = _cursor.getDouble(_cursorIndexOfSalesPrice);
        _item.setSalesPrice(_tmpSalesPrice);
        final double _tmpSalesPrice7;
        _tmpSalesPrice7 = _cursor.getDouble(_cursorIndexOfSalesPrice7);
        _item.setSalesPrice7(_tmpSalesPrice7);
        final double _tmpSalesPrice1;
        _tmpSalesPrice1 = _cursor.getDouble(_cursorIndexOfSalesPrice1);
        _item.setSalesPrice1(_tmpSalesPrice1);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item.setCostPrice(_tmpCostPrice);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        _item.setMinPrice(_tmpMinPrice);
        final double _tmpMaxPrice;
        _tmpMaxPrice = _cursor.getDouble(_cursorIndexOfMaxPrice);
        _item.setMaxPrice(_tmpMaxPrice);
        final double _tmpMinPrice7;
        _tmpMinPrice7 = _cursor.getDouble(_cursorIndexOfMinPrice7);
        _item.setMinPrice7(_tmpMinPrice7);
        final double _tmpMaxPrice7;
        _tmpMaxPrice7 = _cursor.getDouble(_cursorIndexOfMaxPrice7);
        _item.setMaxPrice7(_tmpMaxPrice7);
        final double _tmpMinPrice1;
        _tmpMinPrice1 = _cursor.getDouble(_cursorIndexOfMinPrice1);
        _item.setMinPrice1(_tmpMinPrice1);
        final double _tmpMaxPrice1;
        _tmpMaxPrice1 = _cursor.getDouble(_cursorIndexOfMaxPrice1);
        _item.setMaxPrice1(_tmpMaxPrice1);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final int _tmpInQuantity;
        _tmpInQuantity = _cursor.getInt(_cursorIndexOfInQuantity);
        // Stock counts are copied without being checked, since this query does no stock filtering.
        _item.setInQuantity(_tmpInQuantity);
        final int _tmpExpiringQuantity;
        _tmpExpiringQuantity = _cursor.getInt(_cursorIndexOfExpiringQuantity);
        _item.setExpiringQuantity(_tmpExpiringQuantity);
        final int _tmpVInquantity;
        _tmpVInquantity = _cursor.getInt(_cursorIndexOfVInquantity);
        _item.setVInquantity(_tmpVInquantity);
        final int _tmpVEInquantity;
        _tmpVEInquantity = _cursor.getInt(_cursorIndexOfVEInquantity);
        _item.setVEInquantity(_tmpVEInquantity);
        final int _tmpSPQuantity;
        _tmpSPQuantity = _cursor.getInt(_cursorIndexOfSPQuantity);
        _item.setSPQuantity(_tmpSPQuantity);
        final int _tmpSP2Quantity;
        _tmpSP2Quantity = _cursor.getInt(_cursorIndexOfSP2Quantity);
        _item.setSP2Quantity(_tmpSP2Quantity);
        final int _tmpSP2GiftQuantity;
        _tmpSP2GiftQuantity = _cursor.getInt(_cursorIndexOfSP2GiftQuantity);
        _item.setSP2GiftQuantity(_tmpSP2GiftQuantity);
        final int _tmpQUantityT;
        _tmpQUantityT = _cursor.getInt(_cursorIndexOfQUantityT);
        _item.setQUantityT(_tmpQUantityT);
        final int _tmpSalesPromotion;
        _tmpSalesPromotion = _cursor.getInt(_cursorIndexOfSalesPromotion);
        _item.setSalesPromotion(_tmpSalesPromotion);
        final int _tmpQUantityP;
        _tmpQUantityP = _cursor.getInt(_cursorIndexOfQUantityP);
        _item.setQUantityP(_tmpQUantityP);
        final String _tmpTrafficPackagingName;
        _tmpTrafficPackagingName = _cursor.getString(_cursorIndexOfTrafficPackagingName);
        _item.setTrafficPackagingName(_tmpTrafficPackagingName);
        final String _tmpPackagingName;
        _tmpPackagingName = _cursor.getString(_cursorIndexOfPackagingName);
        _item.setPackagingName(_tmpPackagingName);
        final int _tmpLackQuantity;
        _tmpLackQuantity = _cursor.getInt(_cursorIndexOfLackQuantity);
        _item.setLackQuantity(_tmpLackQuantity);
        final int _tmpSalesMode;
        _tmpSalesMode = _cursor.getInt(_cursorIndexOfSalesMode);
        _item.setSalesMode(_tmpSalesMode);
        final int _tmpGiftQuantity;
        _tmpGiftQuantity = _cursor.getInt(_cursorIndexOfGiftQuantity);
        _item.setGiftQuantity(_tmpGiftQuantity);
        final boolean _tmpEmptyBack;
        final int _tmp;
        // Decodes isEmptyBack the same way as the other finders: any non-zero value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfEmptyBack);
        _tmpEmptyBack = _tmp != 0;
        _item.setEmptyBack(_tmpEmptyBack);
        final int _tmpVerfiyQuantity;
        _tmpVerfiyQuantity = _cursor.getInt(_cursorIndexOfVerfiyQuantity);
        _item.setVerfiyQuantity(_tmpVerfiyQuantity);
        final int _tmpAdviceNumber;
        _tmpAdviceNumber = _cursor.getInt(_cursorIndexOfAdviceNumber);
        _item.setAdviceNumber(_tmpAdviceNumber);
        final int _tmpOldQuantity;
        _tmpOldQuantity = _cursor.getInt(_cursorIndexOfOldQuantity);
        _item.setOldQuantity(_tmpOldQuantity);
        final int _tmpOldGiftQuantity;
        _tmpOldGiftQuantity = _cursor.getInt(_cursorIndexOfOldGiftQuantity);
        _item.setOldGiftQuantity(_tmpOldGiftQuantity);
        final String _tmp_1;
        // codeLibs JSON is decoded once per row. An exception from the converter on any row leaves
        // this method, and the finally block still closes the cursor and releases the statement.
        _tmp_1 = _cursor.getString(_cursorIndexOfCodeLibs);
        _item.setCodeLibs(ListConverters.jsonToTraceCodes(_tmp_1));
        final int _tmpPriceID7;
        _tmpPriceID7 = _cursor.getInt(_cursorIndexOfPriceID7);
        _item.setPriceID7(_tmpPriceID7);
        final String _tmpElectricFlag;
        _tmpElectricFlag = _cursor.getString(_cursorIndexOfElectricFlag);
        _item.setElectricFlag(_tmpElectricFlag);
        final String _tmpTraceFlag;
        _tmpTraceFlag = _cursor.getString(_cursorIndexOfTraceFlag);
        _item.setTraceFlag(_tmpTraceFlag);
        final int _tmpOwnerType;
        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
        _item.setOwnerType(_tmpOwnerType);
        final int _tmpFitMode;
        _tmpFitMode = _cursor.getInt(_cursorIndexOfFitMode);
        _item.setFitMode(_tmpFitMode);
        final int _tmpFitMode7;
        _tmpFitMode7 = _cursor.getInt(_cursorIndexOfFitMode7);
        _item.setFitMode7(_tmpFitMode7);
        final int _tmpFitMode1;
        _tmpFitMode1 = _cursor.getInt(_cursorIndexOfFitMode1);
        _item.setFitMode1(_tmpFitMode1);
        final String _tmp_2;
        // The three level-price lists are decoded independently, and a NULL column is passed to
        // jsonToLevelPrices as null.
        _tmp_2 = _cursor.getString(_cursorIndexOfLevelPricelist);
        _item.setLevelPricelist(ListConverters.jsonToLevelPrices(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLevelPricelist7);
        _item.setLevelPricelist7(ListConverters.jsonToLevelPrices(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfLevelPricelist1);
        _item.setLevelPricelist1(ListConverters.jsonToLevelPrices(_tmp_4));
        _result.add(_item);
      }
      // Returns a new ArrayList on each call. Changing it does not touch the database.
      return _result;
    } finally {
      // Same cleanup order as findAvailableByCategory: close the cursor first.
      _cursor.close();
      // Then release the pooled query object.
      _statement.release();
    }
  }

  /**
   * Finds products by category name text instead of by numeric Category id, with the same ordering
   * and row mapping as the other finders. The match is a plain SQL equality, so a name that
   * differs even by a trailing space finds nothing.
   */
  @Override
  public List<ExpandeablePDTDetail> findByCategoryName(final String categoryName) {
    // CategoryName=? is a text comparison. For a null argument it becomes a comparison with NULL,
    // which SQL treats as unknown. So no row matches, not even rows whose name is NULL, and the
    // result is an empty list.
    final String _sql = "SELECT * FROM ExpandeablePDTDetail WHERE CategoryName=? ORDER BY CategorySortCode,PDTName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than as text, which leads to the empty result
    // described above.
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A non-null name is bound as text at position 1, the only placeholder.
      _statement.bindString(_argIndex, categoryName);
    }
    // Same suspending-transaction guard as the other methods.
    __db.assertNotSuspendingTransaction();
    // Opens the cursor on the calling thread. The whole result is read into objects before this
    // method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // From here on the body matches findByCategory; only the WHERE clause and its binding
      // differ.
      final int _cursorIndexOfPDTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PDTID");
      final int _cursorIndexOfPDTName = CursorUtil.getColumnIndexOrThrow(_cursor, "PDTName");
      final int _cursorIndexOfDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailID");
      final int _cursorIndexOfGiftDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "giftDetailID");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "Category");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfCategorySortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySortCode");
      final int _cursorIndexOfConvertFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "ConvertFactor");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BarCode");
      final int _cursorIndexOfBoxBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "BoxBarCode");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
      final int _cursorIndexOfSalesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice");
      final int _cursorIndexOfSalesPrice7 = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice7");
      final int _cursorIndexOfSalesPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPrice1");
      final int _cursorIndexOfCostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "CostPrice");
      final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MinPrice");
      final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPrice");
      final int _cursorIndexOfMinPrice7 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinPrice7");
      final int _cursorIndexOfMaxPrice7 = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPrice7");
      final int _cursorIndexOfMinPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MinPrice1");
      final int _cursorIndexOfMaxPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxPrice1");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfInQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "InQuantity");
      final int _cursorIndexOfExpiringQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpiringQuantity");
      final int _cursorIndexOfVInquantity = CursorUtil.getColumnIndexOrThrow(_cursor, "VInquantity");
      final int _cursorIndexOfVEInquantity = CursorUtil.getColumnIndexOrThrow(_cursor, "VEInquantity");
      final int _cursorIndexOfSPQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "SPQuantity");
      final int _cursorIndexOfSP2Quantity = CursorUtil.getColumnIndexOrThrow(_cursor, "SP2Quantity");
      final int _cursorIndexOfSP2GiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "SP2GiftQuantity");
      final int _cursorIndexOfQUantityT = CursorUtil.getColumnIndexOrThrow(_cursor, "QUantityT");
      final int _cursorIndexOfSalesPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesPromotion");
      final int _cursorIndexOfQUantityP = CursorUtil.getColumnIndexOrThrow(_cursor, "QUantityP");
      final int _cursorIndexOfTrafficPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "TrafficPackagingName");
      final int _cursorIndexOfPackagingName = CursorUtil.getColumnIndexOrThrow(_cursor, "PackagingName");
      final int _cursorIndexOfLackQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "lackQuantity");
      final int _cursorIndexOfSalesMode = CursorUtil.getColumnIndexOrThrow(_cursor, "SalesMode");
      final int _cursorIndexOfGiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "GiftQuantity");
      final int _cursorIndexOfEmptyBack = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyBack");
      final int _cursorIndexOfVerfiyQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "VerfiyQuantity");
      final int _cursorIndexOfAdviceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "AdviceNumber");
      final int _cursorIndexOfOldQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "oldQuantity");
      final int _cursorIndexOfOldGiftQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "oldGiftQuantity");
      final int _cursorIndexOfCodeLibs = CursorUtil.getColumnIndexOrThrow(_cursor, "codeLibs");
      final int _cursorIndexOfPriceID7 = CursorUtil.getColumnIndexOrThrow(_cursor, "PriceID7");
      final int _cursorIndexOfElectricFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ElectricFlag");
      final int _cursorIndexOfTraceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "TraceFlag");
      final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "OwnerType");
      final int _cursorIndexOfFitMode = CursorUtil.getColumnIndexOrThrow(_cursor, "FitMode");
      final int _cursorIndexOfFitMode7 = CursorUtil.getColumnIndexOrThrow(_cursor, "FitMode7");
      final int _cursorIndexOfFitMode1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FitMode1");
      final int _cursorIndexOfLevelPricelist = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelPricelist");
      final int _cursorIndexOfLevelPricelist7 = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelPricelist7");
      final int _cursorIndexOfLevelPricelist1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelPricelist1");
      // Sized to the matching row count, which is 0 for an unknown or null name.
      final List<ExpandeablePDTDetail> _result = new ArrayList<ExpandeablePDTDetail>(_cursor.getCount());
      // Visits each matching row once, in the order set by CategorySortCode and then PDTName.
      while(_cursor.moveToNext()) {
        final ExpandeablePDTDetail _item;
        _item = new ExpandeablePDTDetail();
        final int _tmpPDTID;
        _tmpPDTID = _cursor.getInt(_cursorIndexOfPDTID);
        _item.setPDTID(_tmpPDTID);
        final String _tmpPDTName;
        // PDTName is null for rows stored with a null name. As the second sort key, such names
        // come first within each sort code.
        _tmpPDTName = _cursor.getString(_cursorIndexOfPDTName);
        _item.setPDTName(_tmpPDTName);
        final int _tmpDetailID;
        _tmpDetailID = _cursor.getInt(_cursorIndexOfDetailID);
        _item.setDetailID(_tmpDetailID);
        final int _tmpGiftDetailID;
        _tmpGiftDetailID = _cursor.getInt(_cursorIndexOfGiftDetailID);
        _item.setGiftDetailID(_tmpGiftDetailID);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpCategoryName;
        // CategoryName is copied back from the row. It is the value that matched the argument in
        // the WHERE clause.
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategorySortCode;
        _tmpCategorySortCode = _cursor.getString(_cursorIndexOfCategorySortCode);
        _item.setCategorySortCode(_tmpCategorySortCode);
        final int _tmpConvertFactor;
        _tmpConvertFactor = _cursor.getInt(_cursorIndexOfConvertFactor);
        _item.setConvertFactor(_tmpConvertFactor);
        final String _tmpBarCode;
        _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        _item.setBarCode(_tmpBarCode);
        final String _tmpBoxBarCode;
        _tmpBoxBarCode = _cursor.getString(_cursorIndexOfBoxBarCode);
        _item.setBoxBarCode(_tmpBoxBarCode);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final double _tmpSalesPrice;
        _tmpSalesPrice = _cursor.getDouble(_cursorIndexOfSalesPrice);
        _item.setSalesPrice(_tmpSalesPrice);
        final double _tmpSalesPrice7;
        _tmpSalesPrice7 = _cursor.getDouble(_cursorIndexOfSalesPrice7);
        _item.setSalesPrice7(_tmpSalesPrice7);
        final double _tmpSalesPrice1;
        _tmpSalesPrice1 = _cursor.getDouble(_cursorIndexOfSalesPrice1);
        _item.setSalesPrice1(_tmpSalesPrice1);
        final double _tmpCostPrice;
        _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        _item.setCostPrice(_tmpCostPrice);
        final double _tmpMinPrice;
        _tmpMinPrice = _cursor.getDouble(_cursorIndexOfMinPrice);
        _item.setMinPrice(_tmpMinPrice);
        final double _tmpMaxPrice;
        _tmpMaxPrice = _cursor.getDouble(_cursorIndexOfMaxPrice);
        _item.setMaxPrice(_tmpMaxPrice);
        final double _tmpMinPrice7;
        _tmpMinPrice7 = _cursor.getDouble(_cursorIndexOfMinPrice7);
        _item.setMinPrice7(_tmpMinPrice7);
        final double _tmpMaxPrice7;
        _tmpMaxPrice7 = _cursor.getDouble(_cursorIndexOfMaxPrice7);
        _item.setMaxPrice7(_tmpMaxPrice7);
        final double _tmpMinPrice1;
        _tmpMinPrice1 = _cursor.getDouble(_cursorIndexOfMinPrice1);
        _item.setMinPrice1(_tmpMinPrice1);
        final double _tmpMaxPrice1;
        _tmpMaxPrice1 = _cursor.getDouble(_cursorIndexOfMaxPrice1);
        _item.setMaxPrice1(_tmpMaxPrice1);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final int _tmpInQuantity;
        _tmpInQuantity = _cursor.getInt(_cursorIndexOfInQuantity);
        _item.setInQuantity(_tmpInQuantity);
        final int _tmpExpiringQuantity;
        _tmpExpiringQuantity = _cursor.getInt(_cursorIndexOfExpiringQuantity);
        _item.setExpiringQuantity(_tmpExpiringQuantity);
        final int _tmpVInquantity;
        _tmpVInquantity = _cursor.getInt(_cursorIndexOfVInquantity);
        _item.setVInquantity(_tmpVInquantity);
        final int _tmpVEInquantity;
        _tmpVEInquantity = _cursor.getInt(_cursorIndexOfVEInquantity);
        _item.setVEInquantity(_tmpVEInquantity);
        final int _tmpSPQuantity;
        _tmpSPQuantity = _cursor.getInt(_cursorIndexOfSPQuantity);
        _item.setSPQuantity(_tmpSPQuantity);
        final int _tmpSP2Quantity;
        _tmpSP2Quantity = _cursor.getInt(_cursorIndexOfSP2Quantity);
        _item.setSP2Quantity(_tmpSP2Quantity);
        final int _tmpSP2GiftQuantity;
        _tmpSP2GiftQuantity = _cursor.getInt(_cursorIndexOfSP2GiftQuantity);
        _item.setSP2GiftQuantity(_tmpSP2GiftQuantity);
        final int _tmpQUantityT;
        _tmpQUantityT = _cursor.getInt(_cursorIndexOfQUantityT);
        _item.setQUantityT(_tmpQUantityT);
        final int _tmpSalesPromotion;
        _tmpSalesPromotion = _cursor.getInt(_cursorIndexOfSalesPromotion);
        _item.setSalesPromotion(_tmpSalesPromotion);
        final int _tmpQUantityP;
        _tmpQUantityP = _cursor.getInt(_cursorIndexOfQUantityP);
        _item.setQUantityP(_tmpQUantityP);
        final String _tmpTrafficPackagingName;
        _tmpTrafficPackagingName = _cursor.getString(_cursorIndexOfTrafficPackagingName);
        _item.setTrafficPackagingName(_tmpTrafficPackagingName);
        final String _tmpPackagingName;
        _tmpPackagingName = _cursor.getString(_cursorIndexOfPackagingName);
        _item.setPackagingName(_tmpPackagingName);
        final int _tmpLackQuantity;
        _tmpLackQuantity = _cursor.getInt(_cursorIndexOfLackQuantity);
        _item.setLackQuantity(_tmpLackQuantity);
        final int _tmpSalesMode;
        _tmpSalesMode = _cursor.getInt(_cursorIndexOfSalesMode);
        _item.setSalesMode(_tmpSalesMode);
        final int _tmpGiftQuantity;
        _tmpGiftQuantity = _cursor.getInt(_cursorIndexOfGiftQuantity);
        _item.setGiftQuantity(_tmpGiftQuantity);
        final boolean _tmpEmptyBack;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEmptyBack);
        // Any non-zero stored isEmptyBack becomes true, and 0 becomes false.
        _tmpEmptyBack = _tmp != 0;
        _item.setEmptyBack(_tmpEmptyBack);
        final int _tmpVerfiyQuantity;
        _tmpVerfiyQuantity = _cursor.getInt(_cursorIndexOfVerfiyQuantity);
        _item.setVerfiyQuantity(_tmpVerfiyQuantity);
        final int _tmpAdviceNumber;
        _tmpAdviceNumber = _cursor.getInt(_cursorIndexOfAdviceNumber);
        _item.setAdviceNumber(_tmpAdviceNumber);
        final int _tmpOldQuantity;
        _tmpOldQuantity = _cursor.getInt(_cursorIndexOfOldQuantity);
        _item.setOldQuantity(_tmpOldQuantity);
        final int _tmpOldGiftQuantity;
        _tmpOldGiftQuantity = _cursor.getInt(_cursorIndexOfOldGiftQuantity);
        _item.setOldGiftQuantity(_tmpOldGiftQuantity);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCodeLibs);
        // codeLibs JSON is decoded back into a list for each row, through the same converter the
        // other finders use.
        _item.setCodeLibs(ListConverters.jsonToTraceCodes(_tmp_1));
        final int _tmpPriceID7;
        _tmpPriceID7 = _cursor.getInt(_cursorIndexOfPriceID7);
        _item.setPriceID7(_tmpPriceID7);
        final String _tmpElectricFlag;
        _tmpElectricFlag = _cursor.getString(_cursorIndexOfElectricFlag);
        _item.setElectricFlag(_tmpElectricFlag);
        final String _tmpTraceFlag;
        _tmpTraceFlag = _cursor.getString(_cursorIndexOfTraceFlag);
        _item.setTraceFlag(_tmpTraceFlag);
        final int _tmpOwnerType;
        _tmpOwnerType = _cursor.getInt(_cursorIndexOfOwnerType);
        _item.setOwnerType(_tmpOwnerType);
        final int _tmpFitMode;
        _tmpFitMode = _cursor.getInt(_cursorIndexOfFitMode);
        _item.setFitMode(_tmpFitMode);
        final int _tmpFitMode7;
        _tmpFitMode7 = _cursor.getInt(_cursorIndexOfFitMode7);
        _item.setFitMode7(_tmpFitMode7);
        final int _tmpFitMode1;
        _tmpFitMode1 = _cursor.getInt(_cursorIndexOfFitMode1);
        _item.setFitMode1(_tmpFitMode1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLevelPricelist);
        // Level-price JSON is decoded per column, in the same way as the other two finders.
        _item.setLevelPricelist(ListConverters.jsonToLevelPrices(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLevelPricelist7);
        _item.setLevelPricelist7(ListConverters.jsonToLevelPrices(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfLevelPricelist1);
        _item.setLevelPricelist1(ListConverters.jsonToLevelPrices(_tmp_4));
        _result.add(_item);
      }
      // Returns the filled list. It is empty, not null, when nothing matched.
      return _result;
    } finally {
      // Closes the cursor even if reading or decoding threw.
      _cursor.close();
      // Releases the pooled query object last, after the cursor that used it is closed.
      _statement.release();
    }
  }
}
