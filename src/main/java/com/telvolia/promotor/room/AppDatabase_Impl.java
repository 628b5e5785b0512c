/*
 * Builds and checks the SQLite schema behind a Room database of four tables: Picture,
 * ExpandeablePDTDetail, Product and OfficialCity. createOpenHelper wraps a RoomOpenHelper delegate
 * whose hooks create, drop, open and validate those tables, then passes it to the configured
 * helper factory. Room calls those hooks as the database file is created, upgraded or opened.
 * onOpen keeps the live database and starts the invalidation tracker, which watches the table
 * names listed in createInvalidationTracker. clearAllTables empties every table in one
 * transaction, and each DAO getter creates its DAO at most once per database instance and hands it
 * this object.
 */
package com.telvolia.promotor.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telvolia.promotor.room.dao.ExpandeablePDTDetailDao;
import com.telvolia.promotor.room.dao.ExpandeablePDTDetailDaoImpl;
import com.telvolia.promotor.room.dao.OfficialCityDao;
import com.telvolia.promotor.room.dao.OfficialCityDaoImpl;
import com.telvolia.promotor.room.dao.PictureDao;
import com.telvolia.promotor.room.dao.PictureDaoImpl;
import com.telvolia.promotor.room.dao.ProductDao;
import com.telvolia.promotor.room.dao.ProductDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database for the abstract parent's DAO getters. Each table name must stay the same
 * across createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, or those steps would disagree about which tables exist.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // This field and the three below are lazy DAO caches, null until their getter first runs. They
  // are volatile so that a thread reading a non-null value outside the lock also sees a fully
  // constructed DAO.
  private volatile PictureDao _pictureDao;

  private volatile ProductDao _productDao;

  private volatile ExpandeablePDTDetailDao _expandeablePDTDetailDao;

  private volatile OfficialCityDao _officialCityDao;

  // Called by Room when the database is first set up. The returned helper opens the file lazily,
  // and the delegate hooks below run only when a connection is first opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version Room compares with the file's stored version to decide between
    // create, migrate and open. The two strings at the end are identity values checked against
    // room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each CREATE uses IF NOT EXISTS, so running it on a file that already has the table is a
        // no-op. The column names, types and NOT NULL flags here must match the TableInfo entries
        // in onValidateSchema exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Picture` (`Guid` TEXT NOT NULL, `RelateType` INTEGER NOT NULL, `RelateID` INTEGER NOT NULL, `FillName` TEXT, `FilePath` TEXT, `IsUpload` INTEGER NOT NULL, `Remark` TEXT, `UpError` TEXT, `VisitGuid` TEXT, `ProcessCode` TEXT, PRIMARY KEY(`Guid`))");
        // PDTID is the sole primary key, so inserting a second row with the same PDTID conflicts
        // with the first rather than adding a duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExpandeablePDTDetail` (`PDTID` INTEGER NOT NULL, `PDTName` TEXT, `DetailID` INTEGER NOT NULL, `giftDetailID` INTEGER NOT NULL, `Category` INTEGER NOT NULL, `CategoryName` TEXT, `CategorySortCode` TEXT, `ConvertFactor` INTEGER NOT NULL, `BarCode` TEXT, `BoxBarCode` TEXT, `Code` TEXT, `SalesPrice` REAL NOT NULL, `SalesPrice7` REAL NOT NULL, `SalesPrice1` REAL NOT NULL, `CostPrice` REAL NOT NULL, `MinPrice` REAL NOT NULL, `MaxPrice` REAL NOT NULL, `MinPrice7` REAL NOT NULL, `MaxPrice7` REAL NOT NULL, `MinPrice1` REAL NOT NULL, `MaxPrice1` REAL NOT NULL, `Quantity` INTEGER NOT NULL, `InQuantity` INTEGER NOT NULL, `ExpiringQuantity` INTEGER NOT NULL, `VInquantity` INTEGER NOT NULL, `VEInquantity` INTEGER NOT NULL, `SPQuantity` INTEGER NOT NULL, `SP2Quantity` INTEGER NOT NULL, `SP2GiftQuantity` INTEGER NOT NULL, `QUantityT` INTEGER NOT NULL, `SalesPromotion` INTEGER NOT NULL, `QUantityP` INTEGER NOT NULL, `TrafficPackagingName` TEXT, `PackagingName` TEXT, `lackQuantity` INTEGER NOT NULL, `SalesMode` INTEGER NOT NULL, `GiftQuantity` INTEGER NOT NULL, `isEmptyBack` INTEGER NOT NULL, `VerfiyQuantity` INTEGER NOT NULL, `AdviceNumber` INTEGER NOT NULL, `oldQuantity` INTEGER NOT NULL, `oldGiftQuantity` INTEGER NOT NULL, `codeLibs` TEXT, `PriceID7` INTEGER NOT NULL, `ElectricFlag` TEXT, `TraceFlag` TEXT, `OwnerType` INTEGER NOT NULL, `FitMode` INTEGER NOT NULL, `FitMode7` INTEGER NOT NULL, `FitMode1` INTEGER NOT NULL, `LevelPricelist` TEXT, `LevelPricelist7` TEXT, `LevelPricelist1` TEXT, PRIMARY KEY(`PDTID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`ID` INTEGER NOT NULL, `FullName` TEXT, `ShortName` TEXT, `PinYinName` TEXT, `Code` TEXT, `BarCode` TEXT, `BoxBarCode` TEXT, `Brand` INTEGER NOT NULL, `BrandName` TEXT, `ClassifyName` TEXT, `Category` INTEGER NOT NULL, `CategoryName` TEXT, `CategorySortCode` TEXT, `Grade` INTEGER NOT NULL, `GradeName` TEXT, `TrafficPackagingName` TEXT, `PackagingName` TEXT, `ConvertFactor` INTEGER NOT NULL, `TDPCode` TEXT, `BuyPrice` REAL NOT NULL, `SalesPrice` REAL NOT NULL, `FactoryName` TEXT, `FactoryCode` TEXT, `Spec` TEXT, `Remark` TEXT, `ImageGUID` TEXT, `Atts` TEXT, `Expiry` INTEGER NOT NULL, `FreshScopes` TEXT, `OwnerType` INTEGER NOT NULL, `ElectricFlag` TEXT, `TraceFlag` TEXT, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfficialCity` (`ID` INTEGER NOT NULL, `Name` TEXT, `SuperID` INTEGER NOT NULL, `Level` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // The master table holds one row whose identity text Room reads back on later opens to
        // detect a schema that no longer matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, even when createAllTables runs
        // again after a destructive drop.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '404455ff8442c7d10ad53ff87d77427f')");
      }

      // Runs during destructive migration, before createAllTables rebuilds the schema. It removes
      // all four data tables, but room_master_table is left for createAllTables to overwrite.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Picture`");
        _db.execSQL("DROP TABLE IF EXISTS `ExpandeablePDTDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `OfficialCity`");
        // mCallbacks is null when no callbacks were registered on the builder, so every callback
        // loop guards against null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks are notified only after all four drops, so they see an already emptied
            // schema.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored before the tracker is set up, because tracker
        // initialisation and later queries go through this database.
        mDatabase = _db;
        // Sets up change tracking on this connection. It runs before the user callbacks, so writes
        // a callback makes here can be observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the full-text-search sync triggers Room manages before any migration runs, so
        // they cannot fire against tables whose layout is changing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after creation or migration. It compares each table as read from the file with the
      // layout the entity classes expect, and stops at the first table that differs.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count: 10 here, then 53, 32 and 4 for the other
        // tables.
        final HashMap<String, TableInfo.Column> _columnsPicture = new HashMap<String, TableInfo.Column>(10);
        // Arguments are name, type affinity, not-null flag and position in the primary key. Guid
        // is 1 because it is the only key column; every other column is 0.
        _columnsPicture.put("Guid", new TableInfo.Column("Guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("RelateType", new TableInfo.Column("RelateType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("RelateID", new TableInfo.Column("RelateID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("FillName", new TableInfo.Column("FillName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("FilePath", new TableInfo.Column("FilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("IsUpload", new TableInfo.Column("IsUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("UpError", new TableInfo.Column("UpError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("VisitGuid", new TableInfo.Column("VisitGuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPicture.put("ProcessCode", new TableInfo.Column("ProcessCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the expected table has no foreign keys and no indices, so any found in
        // the file would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPicture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPicture = new TableInfo("Picture", _columnsPicture, _foreignKeysPicture, _indicesPicture);
        // Reads the actual column, key and index layout of the table as it exists in the open
        // file.
        final TableInfo _existingPicture = TableInfo.read(_db, "Picture");
        // TableInfo equality covers the table name, columns, foreign keys and indices. A mismatch
        // in any one of them, such as a column that became nullable, fails validation.
        if (! _infoPicture.equals(_existingPicture)) {
          // A false result makes Room refuse to open the database. The message shows the expected
          // and found layouts side by side, naming the entity class.
          return new RoomOpenHelper.ValidationResult(false, "Picture(com.telvolia.promotor.model.Picture).\n"
                  + " Expected:\n" + _infoPicture + "\n"
                  + " Found:\n" + _existingPicture);
        }
        // Same validation as Picture, for the 53-column table keyed by PDTID at position 1.
        final HashMap<String, TableInfo.Column> _columnsExpandeablePDTDetail = new HashMap<String, TableInfo.Column>(53);
        _columnsExpandeablePDTDetail.put("PDTID", new TableInfo.Column("PDTID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("PDTName", new TableInfo.Column("PDTName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("DetailID", new TableInfo.Column("DetailID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("giftDetailID", new TableInfo.Column("giftDetailID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("CategorySortCode", new TableInfo.Column("CategorySortCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("ConvertFactor", new TableInfo.Column("ConvertFactor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("BarCode", new TableInfo.Column("BarCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("BoxBarCode", new TableInfo.Column("BoxBarCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("Code", new TableInfo.Column("Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL columns are declared NOT NULL, so the entity fields behind them must never map to a
        // null value.
        _columnsExpandeablePDTDetail.put("SalesPrice", new TableInfo.Column("SalesPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SalesPrice7", new TableInfo.Column("SalesPrice7", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SalesPrice1", new TableInfo.Column("SalesPrice1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("CostPrice", new TableInfo.Column("CostPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MinPrice", new TableInfo.Column("MinPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MaxPrice", new TableInfo.Column("MaxPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MinPrice7", new TableInfo.Column("MinPrice7", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MaxPrice7", new TableInfo.Column("MaxPrice7", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MinPrice1", new TableInfo.Column("MinPrice1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("MaxPrice1", new TableInfo.Column("MaxPrice1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("Quantity", new TableInfo.Column("Quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("InQuantity", new TableInfo.Column("InQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("ExpiringQuantity", new TableInfo.Column("ExpiringQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("VInquantity", new TableInfo.Column("VInquantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("VEInquantity", new TableInfo.Column("VEInquantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SPQuantity", new TableInfo.Column("SPQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SP2Quantity", new TableInfo.Column("SP2Quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SP2GiftQuantity", new TableInfo.Column("SP2GiftQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("QUantityT", new TableInfo.Column("QUantityT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SalesPromotion", new TableInfo.Column("SalesPromotion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("QUantityP", new TableInfo.Column("QUantityP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("TrafficPackagingName", new TableInfo.Column("TrafficPackagingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("PackagingName", new TableInfo.Column("PackagingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("lackQuantity", new TableInfo.Column("lackQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("SalesMode", new TableInfo.Column("SalesMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("GiftQuantity", new TableInfo.Column("GiftQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("isEmptyBack", new TableInfo.Column("isEmptyBack", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("VerfiyQuantity", new TableInfo.Column("VerfiyQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("AdviceNumber", new TableInfo.Column("AdviceNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("oldQuantity", new TableInfo.Column("oldQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("oldGiftQuantity", new TableInfo.Column("oldGiftQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("codeLibs", new TableInfo.Column("codeLibs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("PriceID7", new TableInfo.Column("PriceID7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("ElectricFlag", new TableInfo.Column("ElectricFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("TraceFlag", new TableInfo.Column("TraceFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("OwnerType", new TableInfo.Column("OwnerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("FitMode", new TableInfo.Column("FitMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("FitMode7", new TableInfo.Column("FitMode7", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("FitMode1", new TableInfo.Column("FitMode1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("LevelPricelist", new TableInfo.Column("LevelPricelist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("LevelPricelist7", new TableInfo.Column("LevelPricelist7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpandeablePDTDetail.put("LevelPricelist1", new TableInfo.Column("LevelPricelist1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpandeablePDTDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpandeablePDTDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpandeablePDTDetail = new TableInfo("ExpandeablePDTDetail", _columnsExpandeablePDTDetail, _foreignKeysExpandeablePDTDetail, _indicesExpandeablePDTDetail);
        final TableInfo _existingExpandeablePDTDetail = TableInfo.read(_db, "ExpandeablePDTDetail");
        if (! _infoExpandeablePDTDetail.equals(_existingExpandeablePDTDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "ExpandeablePDTDetail(com.telvolia.promotor.model.ExpandeablePDTDetail).\n"
                  + " Expected:\n" + _infoExpandeablePDTDetail + "\n"
                  + " Found:\n" + _existingExpandeablePDTDetail);
        }
        // Same validation for the 32-column Product table, keyed by ID.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(32);
        _columnsProduct.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("ShortName", new TableInfo.Column("ShortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PinYinName", new TableInfo.Column("PinYinName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Code", new TableInfo.Column("Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("BarCode", new TableInfo.Column("BarCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("BoxBarCode", new TableInfo.Column("BoxBarCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Brand", new TableInfo.Column("Brand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("BrandName", new TableInfo.Column("BrandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("ClassifyName", new TableInfo.Column("ClassifyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Category", new TableInfo.Column("Category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("CategorySortCode", new TableInfo.Column("CategorySortCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Grade", new TableInfo.Column("Grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("GradeName", new TableInfo.Column("GradeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("TrafficPackagingName", new TableInfo.Column("TrafficPackagingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PackagingName", new TableInfo.Column("PackagingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("ConvertFactor", new TableInfo.Column("ConvertFactor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("TDPCode", new TableInfo.Column("TDPCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("BuyPrice", new TableInfo.Column("BuyPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("SalesPrice", new TableInfo.Column("SalesPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("FactoryName", new TableInfo.Column("FactoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("FactoryCode", new TableInfo.Column("FactoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Spec", new TableInfo.Column("Spec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Remark", new TableInfo.Column("Remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("ImageGUID", new TableInfo.Column("ImageGUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Atts", new TableInfo.Column("Atts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Expiry", new TableInfo.Column("Expiry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("FreshScopes", new TableInfo.Column("FreshScopes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("OwnerType", new TableInfo.Column("OwnerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("ElectricFlag", new TableInfo.Column("ElectricFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("TraceFlag", new TableInfo.Column("TraceFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(com.telvolia.promotor.model.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Same validation for OfficialCity, the last table checked.
        final HashMap<String, TableInfo.Column> _columnsOfficialCity = new HashMap<String, TableInfo.Column>(4);
        _columnsOfficialCity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialCity.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialCity.put("SuperID", new TableInfo.Column("SuperID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfficialCity.put("Level", new TableInfo.Column("Level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfficialCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfficialCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfficialCity = new TableInfo("OfficialCity", _columnsOfficialCity, _foreignKeysOfficialCity, _indicesOfficialCity);
        final TableInfo _existingOfficialCity = TableInfo.read(_db, "OfficialCity");
        if (! _infoOfficialCity.equals(_existingOfficialCity)) {
          return new RoomOpenHelper.ValidationResult(false, "OfficialCity(com.telvolia.promotor.model.OfficialCity).\n"
                  + " Expected:\n" + _infoOfficialCity + "\n"
                  + " Found:\n" + _existingOfficialCity);
        }
        // Reached only if all four tables matched. Any earlier mismatch has already returned, so
        // only the first differing table is ever reported.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "404455ff8442c7d10ad53ff87d77427f", "b68dde70b013d2984f554889086bb59c");
    // The helper is built with the configured context and file name, and the RoomOpenHelper above
    // as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the builder decides which SQLite implementation actually backs
    // the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can subscribe to. A table left out of this list could
  // not be observed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema defines no full-text-search shadow tables and no
    // views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Picture","ExpandeablePDTDetail","Product","OfficialCity");
  }

  // Deletes all rows but keeps the schema. Afterwards, the write-ahead log is flushed and the file
  // is compacted.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because deleting and vacuuming can take long.
    super.assertNotMainThread();
    // Opening for writing may trigger the create, migrate and validate hooks above if no
    // connection is open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database wrapper rather than the raw connection, so the
      // invalidation tracker is synced and observers of the four tables are notified.
      super.beginTransaction();
      // No foreign keys exist between the tables, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `Picture`");
      _db.execSQL("DELETE FROM `ExpandeablePDTDetail`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `OfficialCity`");
      // Without reaching this line, for example when a DELETE throws, endTransaction rolls back
      // and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure, so the transaction is never left open.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file, so the deleted rows are
      // gone from both. The cursor is closed right away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction only closed the nested one, so the compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // This getter and the three below use double-checked locking. The unlocked read serves the
  // common case without contention, and the second check inside the lock stops two threads that
  // both saw null from each creating an instance.
  @Override
  public PictureDao getPictureDao() {
    if (_pictureDao != null) {
      return _pictureDao;
    } else {
      // Locks on the database instance, the same monitor every DAO getter uses, so concurrent
      // first calls to different getters wait for one another.
      synchronized(this) {
        if(_pictureDao == null) {
          // The DAO receives this database, so its queries and transactions run through the same
          // helper and invalidation tracker.
          _pictureDao = new PictureDaoImpl(this);
        }
        return _pictureDao;
      }
    }
  }

  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          // The ProductDao handed out is a ProductDaoImpl instance, created once and shared by all
          // callers.
          _productDao = new ProductDaoImpl(this);
        }
        return _productDao;
      }
    }
  }

  // Same lazy single-instance pattern, caching the ExpandeablePDTDetail DAO in its volatile field.
  @Override
  public ExpandeablePDTDetailDao getExpandeablePDTDetailDao() {
    if (_expandeablePDTDetailDao != null) {
      return _expandeablePDTDetailDao;
    } else {
      synchronized(this) {
        if(_expandeablePDTDetailDao == null) {
          _expandeablePDTDetailDao = new ExpandeablePDTDetailDaoImpl(this);
        }
        return _expandeablePDTDetailDao;
      }
    }
  }

  // Same lazy single-instance pattern for the OfficialCity DAO. Once set, the field is never
  // cleared for the life of this database object.
  @Override
  public OfficialCityDao getOfficialCityDao() {
    if (_officialCityDao != null) {
      return _officialCityDao;
    } else {
      synchronized(this) {
        if(_officialCityDao == null) {
          _officialCityDao = new OfficialCityDaoImpl(this);
        }
        return _officialCityDao;
      }
    }
  }
}
