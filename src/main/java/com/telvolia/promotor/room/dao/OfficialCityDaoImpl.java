/*
 * Implements OfficialCityDao directly on Room's runtime classes, running each interface method's
 * SQL against the given RoomDatabase. Writes go through an insertion adapter that binds each
 * city's four columns into an INSERT OR REPLACE statement inside one transaction. Reads take a
 * pooled RoomSQLiteQuery, bind the argument, map cursor columns by name onto new OfficialCity
 * objects, and close the cursor and release the statement in a finally block.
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

import com.telvolia.promotor.model.OfficialCity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfficialCityDaoImpl implements OfficialCityDao {
  // Database used by every method for transactions and the query pool.
  private final RoomDatabase database;

  // Reuses one compiled INSERT OR REPLACE statement for every city passed to insertAll.
  private final EntityInsertionAdapter<OfficialCity> insertionAdapter;

  public OfficialCityDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<OfficialCity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a city with an existing ID overwrite that row, matching the REPLACE
        // strategy declared on the interface.
        return "INSERT OR REPLACE INTO `OfficialCity` (`ID`,`Name`,`SuperID`,`Level`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficialCity value) {
        // Bind indexes are 1-based and follow the column order in the SQL above: ID, Name,
        // SuperID, Level.
        stmt.bindLong(1, value.getID());
        // Only Name is null-checked; a null name is bound as SQL NULL because bindString does not
        // accept null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSuperID());
        stmt.bindLong(4, value.getLevel());
      }
    };
    new EntityDeletionOrUpdateAdapter<OfficialCity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OfficialCity` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficialCity value) {
        stmt.bindLong(1, value.getID());
      }
    };
    new EntityDeletionOrUpdateAdapter<OfficialCity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `OfficialCity` SET `ID` = ?,`Name` = ?,`SuperID` = ?,`Level` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfficialCity value) {
        stmt.bindLong(1, value.getID());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSuperID());
        stmt.bindLong(4, value.getLevel());
        stmt.bindLong(5, value.getID());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfficialCity";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfficialCity WHERE ID=?";
        return _query;
      }
    };
  }

  // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped and
  // endTransaction rolls the whole batch back.
  @Override
  public void insertAll(List<OfficialCity> cities) {
    // Room's guard that fails if this blocking call runs inside a coroutine-suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(cities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public OfficialCity findById(int id) {
    final String _sql = "SELECT * FROM OfficialCity WHERE ID=?";
    // Takes a query object from Room's shared pool sized for one argument; it is released in the
    // finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    // Room's helper runs the bound query and returns a cursor that this method must close.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so the SELECT * column order does not matter; a missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSuperID = CursorUtil.getColumnIndexOrThrow(_cursor, "SuperID");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
      final OfficialCity _result;
      // Only the first row is read; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new OfficialCity();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setID(_tmpID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpSuperID;
        _tmpSuperID = _cursor.getInt(_cursorIndexOfSuperID);
        _result.setSuperID(_tmpSuperID);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so neither the cursor nor the pooled statement is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OfficialCity> findBySuperId(int superID) {
    final String _sql = "SELECT * FROM OfficialCity WHERE SuperID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, superID);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfSuperID = CursorUtil.getColumnIndexOrThrow(_cursor, "SuperID");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "Level");
      // Capacity is preset to the cursor's row count, so adding the rows needs no resize.
      final List<OfficialCity> _result = new ArrayList<OfficialCity>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once, the first
      // included.
      while(_cursor.moveToNext()) {
        final OfficialCity _item;
        _item = new OfficialCity();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpSuperID;
        _tmpSuperID = _cursor.getInt(_cursorIndexOfSuperID);
        _item.setSuperID(_tmpSuperID);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
