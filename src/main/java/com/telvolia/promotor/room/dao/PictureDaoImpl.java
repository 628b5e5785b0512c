/*
 * Implements PictureDao directly on Room's runtime classes, running each interface method's SQL
 * against one RoomDatabase. Inserts and deletes go through entity adapters that bind a Picture's
 * columns, and the state change reuses one shared statement; each write runs in a transaction that
 * rolls back if it throws. Reads take a pooled RoomSQLiteQuery, map cursor columns by name onto
 * new Picture objects, and close the cursor and release the statement in a finally block. The
 * IsUpload column holds the upload state that getNeedUploadPicCount, find and update filter on.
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

import com.telvolia.promotor.model.Picture;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PictureDaoImpl implements PictureDao {
  // Database used by every method for transactions, queries and statement pools.
  private final RoomDatabase database;
  // Binds all ten Picture columns into one reused INSERT OR REPLACE statement for insertAll.
  private final EntityInsertionAdapter<Picture> pictureInsertionAdapter;

  // Deletes by Guid and binds only that key, so the other fields of the passed pictures play no
  // part.
  private final EntityDeletionOrUpdateAdapter<Picture> pictureDeletionAdapter;

  // Holds the compiled state-change UPDATE that update acquires and releases on each call.
  private final SharedSQLiteStatement updateStateStatement;

  // Builds the adapters and shared statements once, so later calls reuse them instead of
  // rebuilding SQL.
  public PictureDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.pictureInsertionAdapter = new EntityInsertionAdapter<Picture>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes bind indexes 1 to 10 below; OR REPLACE overwrites a row that
        // conflicts on a key instead of failing.
        return "INSERT OR REPLACE INTO `Picture` (`Guid`,`RelateType`,`RelateID`,`FillName`,`FilePath`,`IsUpload`,`Remark`,`UpError`,`VisitGuid`,`ProcessCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Picture value) {
        // Each String field is null-checked because bindString does not accept null; a null
        // becomes SQL NULL, while int fields bind directly.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        stmt.bindLong(2, value.getRelateType());
        stmt.bindLong(3, value.getRelateID());
        if (value.getFillName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFillName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        stmt.bindLong(6, value.getIsUpload());
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getUpError() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpError());
        }
        if (value.getVisitGuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitGuid());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProcessCode());
        }
      }
    };
    // Pictures are matched on Guid alone; a null Guid binds NULL, and since Guid = NULL is never
    // true in SQL, that picture deletes nothing.
    this.pictureDeletionAdapter = new EntityDeletionOrUpdateAdapter<Picture>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Picture` WHERE `Guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Picture value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Picture>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Picture` SET `Guid` = ?,`RelateType` = ?,`RelateID` = ?,`FillName` = ?,`FilePath` = ?,`IsUpload` = ?,`Remark` = ?,`UpError` = ?,`VisitGuid` = ?,`ProcessCode` = ? WHERE `Guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Picture value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        stmt.bindLong(2, value.getRelateType());
        stmt.bindLong(3, value.getRelateID());
        if (value.getFillName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFillName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        stmt.bindLong(6, value.getIsUpload());
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getUpError() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpError());
        }
        if (value.getVisitGuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisitGuid());
        }
        if (value.getProcessCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProcessCode());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGuid());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Picture";
        return _query;
      }
    };
    // Rewrites every row in one IsUpload state to another in a single statement.
    this.updateStateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Picture SET IsUpload=? WHERE IsUpload=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Picture SET RelateID=? WHERE VisitGuid=?";
        return _query;
      }
    };
  }

  // Returns the SQLite row ID of each inserted picture in argument order; if any insert throws,
  // the whole batch rolls back and no partial insert remains.
  @Override
  public long[] insertAll(Picture... pictures) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      long[] _result =this.pictureInsertionAdapter.insertAndReturnIdsArray(pictures);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  // Sums the rows deleted for all pictures in one transaction, e.g. three pictures where one Guid
  // is no longer stored return 2. If a delete throws, the batch rolls back and the exception
  // escapes before total is returned.
  @Override
  public int deletePictures(Picture... pictures) {
    int total = 0;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      total += this.pictureDeletionAdapter.handleMultiple(pictures);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return total;
  }


  @Override
  public int getNeedUploadPicCount() {
    // Acquired with zero arguments because both states are literals in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(1) FROM Picture WHERE IsUpload=0 OR IsUpload=3", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // count(1) without GROUP BY yields one row, so the zero fallback only covers an empty
      // cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every picture in the given upload state, or an empty list if none match.
  @Override
  public List<Picture> find(int state) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Picture WHERE IsUpload=?", 1);
    _statement.bindLong(1, state);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Capacity is preset to the cursor's row count, so filling the list needs no resize.
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Picture _item = new Picture();
        // Each column index is looked up by name on every row; a renamed or missing column throws
        // rather than filling the wrong field.
        _item.setGuid(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "Guid")));
        _item.setRelateType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "RelateType")));
        _item.setRelateID(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "RelateID")));
        _item.setFillName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "FillName")));
        _item.setFilePath(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath")));
        _item.setIsUpload(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "IsUpload")));
        _item.setRemark(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "Remark")));
        _item.setUpError(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "UpError")));
        _item.setVisitGuid(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "VisitGuid")));
        _item.setProcessCode(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessCode")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Moves every picture in oldState to newState and returns how many rows changed, e.g. five
  // pictures in state 2 passed to update(2, 0) return 5 and are then included in
  // getNeedUploadPicCount.
  @Override
  public int update(int oldState, int newState) {
    database.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it is released in the finally block so later calls can
    // reuse it.
    final SupportSQLiteStatement _stmt = updateStateStatement.acquire();
    // The statement is "SET IsUpload=? WHERE IsUpload=?": the new state binds first.
    _stmt.bindLong(1, newState);
    _stmt.bindLong(2, oldState);
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE touched, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Released after endTransaction, so the statement goes back even when the update throws.
      updateStateStatement.release(_stmt);
    }
  }

  // Returns the picture stored under this Guid, or null when none exists.
  @Override
  public Picture findByGuid(String guid) {
    final String _sql = "SELECT * FROM Picture WHERE Guid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null guid binds NULL; since Guid = NULL is never true in SQL, the lookup then returns
    // null.
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are resolved once, before any row is read, then reused for the mapping below.
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "Guid");
      final int _cursorIndexOfRelateType = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateType");
      final int _cursorIndexOfRelateID = CursorUtil.getColumnIndexOrThrow(_cursor, "RelateID");
      final int _cursorIndexOfFillName = CursorUtil.getColumnIndexOrThrow(_cursor, "FillName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FilePath");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUpload");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "Remark");
      final int _cursorIndexOfUpError = CursorUtil.getColumnIndexOrThrow(_cursor, "UpError");
      final int _cursorIndexOfVisitGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "VisitGuid");
      final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessCode");
      final Picture _result;
      // Only the first row is mapped; the delete and update statements treat Guid as the row key,
      // so at most one row matches.
      if(_cursor.moveToFirst()) {
        _result = new Picture();
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        _result.setGuid(_tmpGuid);
        final int _tmpRelateType;
        _tmpRelateType = _cursor.getInt(_cursorIndexOfRelateType);
        _result.setRelateType(_tmpRelateType);
        final int _tmpRelateID;
        _tmpRelateID = _cursor.getInt(_cursorIndexOfRelateID);
        _result.setRelateID(_tmpRelateID);
        final String _tmpFillName;
        _tmpFillName = _cursor.getString(_cursorIndexOfFillName);
        _result.setFillName(_tmpFillName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final int _tmpIsUpload;
        _tmpIsUpload = _cursor.getInt(_cursorIndexOfIsUpload);
        _result.setIsUpload(_tmpIsUpload);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpUpError;
        _tmpUpError = _cursor.getString(_cursorIndexOfUpError);
        _result.setUpError(_tmpUpError);
        final String _tmpVisitGuid;
        _tmpVisitGuid = _cursor.getString(_cursorIndexOfVisitGuid);
        _result.setVisitGuid(_tmpVisitGuid);
        final String _tmpProcessCode;
        _tmpProcessCode = _cursor.getString(_cursorIndexOfProcessCode);
        _result.setProcessCode(_tmpProcessCode);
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

}
