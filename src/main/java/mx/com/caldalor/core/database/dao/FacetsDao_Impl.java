/*
 * Stores and reads FacetsEntity rows in the facets table. insert and insertAll write through one
 * replace-on-conflict adapter and return the row ids SQLite assigns. Both block the calling thread
 * and refuse to run inside a suspending transaction. getAllFacets returns a Flow that runs its
 * query again whenever the facets table changes. getFacetsDescription and getSearchFacets are
 * one-shot blocking reads that share the same filter and sort by order.
 */
package mx.com.caldalor.core.database.dao;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mx.com.caldalor.core.database.entity.FacetsEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FacetsDao_Impl implements FacetsDao {
  private final RoomDatabase __db;

  /**
   * The only adapter here; both insert methods share it, so both replace on conflict.
   */
  private final EntityInsertionAdapter<FacetsEntity> __insertionAdapterOfFacetsEntity;

  public FacetsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFacetsEntity = new EntityInsertionAdapter<FacetsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: a row that conflicts with the new one is replaced rather than rejected, so a
        // duplicate never makes the insert fail.
        return "INSERT OR REPLACE INTO `facets` (`id`,`description`,`value`,`order`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FacetsEntity value) {
        // The id is a String and may be null; a null id is bound as SQL NULL.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDescription());
        }
        if (value.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getValue());
        }
        // order is a primitive, so it is always bound; every read sorts by this column.
        statement.bindLong(4, value.getOrder());
      }
    };
  }

  @Override
  public long insert(final FacetsEntity facetsEntity) {
    // Throws if the current thread is inside a suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the newly inserted row, including when it replaced an older one.
      final long _result = __insertionAdapterOfFacetsEntity.insertAndReturnId(facetsEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<FacetsEntity> facets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per element in input order, all written in one transaction; an empty list
      // gives an empty list.
      final List<Long> _result = __insertionAdapterOfFacetsEntity.insertAndReturnIdsList(facets);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<FacetsEntity>> getAllFacets() {
    final String _sql = "SELECT * FROM facets ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the facets table means each write to it runs call() again and the Flow emits a
    // fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"facets"}, new Callable<List<FacetsEntity>>() {
      @Override
      public List<FacetsEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<FacetsEntity> _result = new ArrayList<FacetsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FacetsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new FacetsEntity(_tmpId,_tmpDescription,_tmpValue,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement serves every run of the Flow, so it is released only when this callable
      // is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getFacetsDescription() {
    // Drops the RATIO row and rows whose value is empty. A NULL value or NULL id also fails the !=
    // test in SQL, so those rows are dropped as well.
    final String _sql = "SELECT description FROM facets WHERE value != '' AND id != 'RATIO' ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column; a NULL description stays as null in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getSearchFacets() {
    // Same filter and ordering as getFacetsDescription, but it returns the value column instead of
    // description.
    final String _sql = "SELECT value FROM facets WHERE value != '' AND id != 'RATIO' ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed: every column maps to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
