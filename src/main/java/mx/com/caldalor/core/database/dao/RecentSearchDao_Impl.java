/*
 * Stores, looks up and deletes saved search entries in the recent_search table on the calling
 * thread. Both insert methods share one insertion adapter that binds all twelve columns. The
 * delete-all path borrows a shared prepared statement, while the id-list delete compiles a new
 * statement on each call because its SQL text depends on how many ids it gets. Each write runs in
 * its own transaction, which is marked successful only after the statement returns, so a statement
 * that throws rolls the whole call back. Each read acquires a pooled query and maps the cursor
 * rows into RecentSearchEntity objects or a single id. It then closes the cursor and releases the
 * query in a finally block.
 */
package mx.com.caldalor.core.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mx.com.caldalor.core.database.entity.RecentSearchEntity;

/**
 * Reads and writes the recent_search table. Every method blocks the caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchDao_Impl implements RecentSearchDao {
  // Database that every statement here is compiled against and every transaction is begun on.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods, so the INSERT text and its
  // binding order live in one place.
  private final EntityInsertionAdapter<RecentSearchEntity> __insertionAdapterOfRecentSearchEntity;

  // Pooled DELETE statement that deleteAllRecentSearches borrows with acquire and must hand back
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecentSearches;

  public RecentSearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchEntity = new EntityInsertionAdapter<RecentSearchEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 lets the database
        // supply the key, while any other id is written as given. OR ABORT makes a key conflict
        // throw, and the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `recent_search` (`id`,`key_word`,`location`,`place_id`,`location_description`,`latitude`,`longitude`,`ratio`,`salary_description`,`facets`,`facets_description`,`facets_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 12 in the same order as the column list above. Reordering either
      // one without the other would write values into the wrong columns. Each nullable string is
      // bound as SQL NULL rather than passed to bindString.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentSearchEntity entity) {
        // Placeholder 1 is the nullif argument, so an id of 0 is stored as NULL before the key is
        // assigned.
        statement.bindLong(1, entity.getId());
        if (entity.getKeyWord() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKeyWord());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLocation());
        }
        if (entity.getPlaceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlaceId());
        }
        if (entity.getLocationDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLocationDescription());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLongitude());
        }
        if (entity.getRatio() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRatio());
        }
        if (entity.getSalaryDescription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSalaryDescription());
        }
        if (entity.getFacets() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFacets());
        }
        if (entity.getFacetsDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFacetsDescription());
        }
        // facets_count is a primitive count, so it is bound directly with no null check.
        statement.bindLong(12, entity.getFacetsCount());
      }
    };
    this.__preparedStmtOfDeleteAllRecentSearches = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM recent_search";
        return _query;
      }
    };
  }

  // The single insert runs in a transaction. If the OR ABORT conflict throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public void insertRecentSearch(final RecentSearchEntity recentSearchEntity) {
    // Room rejects this blocking call while a suspending transaction is active, rather than
    // letting it run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearchEntity.insert(recentSearchEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in under one transaction. For example, with three entities where the second
  // clashes on its key, the exception rolls back the first row too and none of them stay.
  @Override
  public void insertRecentSearches(final List<RecentSearchEntity> recentSearchEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearchEntity.insert(recentSearchEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction starts. The outer finally returns it
  // to the pool even if the delete or endTransaction throws, so the next caller can reuse it.
  @Override
  public void deleteAllRecentSearches() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecentSearches.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows that this returns is not used; the table simply ends up empty.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllRecentSearches.release(_stmt);
    }
  }

  // Returns every saved search with the highest id first, so rows with larger generated ids come
  // first. An empty table gives an empty list, never null.
  @Override
  public List<RecentSearchEntity> getRecentSearches() {
    final String _sql = "SELECT * FROM recent_search ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // fast if the table no longer has one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "key_word");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfLocationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "location_description");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final int _cursorIndexOfSalaryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "salary_description");
      final int _cursorIndexOfFacets = CursorUtil.getColumnIndexOrThrow(_cursor, "facets");
      final int _cursorIndexOfFacetsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "facets_description");
      final int _cursorIndexOfFacetsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "facets_count");
      // The list is presized from the cursor's row count, so adding rows does not grow it.
      final List<RecentSearchEntity> _result = new ArrayList<RecentSearchEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentSearchEntity _item;
        final int _tmpId;
        // id was bound as a long on insert, but it is read back as an int to fit the entity
        // constructor.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKeyWord;
        // Each text column is checked with isNull first, so a SQL NULL becomes a Java null field
        // on the entity.
        if (_cursor.isNull(_cursorIndexOfKeyWord)) {
          _tmpKeyWord = null;
        } else {
          _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpPlaceId;
        if (_cursor.isNull(_cursorIndexOfPlaceId)) {
          _tmpPlaceId = null;
        } else {
          _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        }
        final String _tmpLocationDescription;
        if (_cursor.isNull(_cursorIndexOfLocationDescription)) {
          _tmpLocationDescription = null;
        } else {
          _tmpLocationDescription = _cursor.getString(_cursorIndexOfLocationDescription);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpRatio;
        if (_cursor.isNull(_cursorIndexOfRatio)) {
          _tmpRatio = null;
        } else {
          _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
        }
        final String _tmpSalaryDescription;
        if (_cursor.isNull(_cursorIndexOfSalaryDescription)) {
          _tmpSalaryDescription = null;
        } else {
          _tmpSalaryDescription = _cursor.getString(_cursorIndexOfSalaryDescription);
        }
        final String _tmpFacets;
        if (_cursor.isNull(_cursorIndexOfFacets)) {
          _tmpFacets = null;
        } else {
          _tmpFacets = _cursor.getString(_cursorIndexOfFacets);
        }
        final String _tmpFacetsDescription;
        if (_cursor.isNull(_cursorIndexOfFacetsDescription)) {
          _tmpFacetsDescription = null;
        } else {
          _tmpFacetsDescription = _cursor.getString(_cursorIndexOfFacetsDescription);
        }
        final int _tmpFacetsCount;
        _tmpFacetsCount = _cursor.getInt(_cursorIndexOfFacetsCount);
        // The arguments follow the entity constructor's parameter order, which matches the column
        // list in the INSERT above.
        _item = new RecentSearchEntity(_tmpId,_tmpKeyWord,_tmpLocation,_tmpPlaceId,_tmpLocationDescription,_tmpLatitude,_tmpLongitude,_tmpRatio,_tmpSalaryDescription,_tmpFacets,_tmpFacetsDescription,_tmpFacetsCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both calls sit in finally, so
      // a mapping exception does not leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one entry by its id. Only the first row is mapped, and the method returns null when
  // no row has that id.
  @Override
  public RecentSearchEntity getRecentSearch(final int id) {
    final String _sql = "SELECT * FROM recent_search WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for the single placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "key_word");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "place_id");
      final int _cursorIndexOfLocationDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "location_description");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final int _cursorIndexOfSalaryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "salary_description");
      final int _cursorIndexOfFacets = CursorUtil.getColumnIndexOrThrow(_cursor, "facets");
      final int _cursorIndexOfFacetsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "facets_description");
      final int _cursorIndexOfFacetsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "facets_count");
      final RecentSearchEntity _result;
      // moveToFirst is false when nothing matched, which is the only path to a null result.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpKeyWord;
        if (_cursor.isNull(_cursorIndexOfKeyWord)) {
          _tmpKeyWord = null;
        } else {
          _tmpKeyWord = _cursor.getString(_cursorIndexOfKeyWord);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpPlaceId;
        if (_cursor.isNull(_cursorIndexOfPlaceId)) {
          _tmpPlaceId = null;
        } else {
          _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
        }
        final String _tmpLocationDescription;
        if (_cursor.isNull(_cursorIndexOfLocationDescription)) {
          _tmpLocationDescription = null;
        } else {
          _tmpLocationDescription = _cursor.getString(_cursorIndexOfLocationDescription);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpRatio;
        if (_cursor.isNull(_cursorIndexOfRatio)) {
          _tmpRatio = null;
        } else {
          _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
        }
        final String _tmpSalaryDescription;
        if (_cursor.isNull(_cursorIndexOfSalaryDescription)) {
          _tmpSalaryDescription = null;
        } else {
          _tmpSalaryDescription = _cursor.getString(_cursorIndexOfSalaryDescription);
        }
        final String _tmpFacets;
        if (_cursor.isNull(_cursorIndexOfFacets)) {
          _tmpFacets = null;
        } else {
          _tmpFacets = _cursor.getString(_cursorIndexOfFacets);
        }
        final String _tmpFacetsDescription;
        if (_cursor.isNull(_cursorIndexOfFacetsDescription)) {
          _tmpFacetsDescription = null;
        } else {
          _tmpFacetsDescription = _cursor.getString(_cursorIndexOfFacetsDescription);
        }
        final int _tmpFacetsCount;
        _tmpFacetsCount = _cursor.getInt(_cursorIndexOfFacetsCount);
        _result = new RecentSearchEntity(_tmpId,_tmpKeyWord,_tmpLocation,_tmpPlaceId,_tmpLocationDescription,_tmpLatitude,_tmpLongitude,_tmpRatio,_tmpSalaryDescription,_tmpFacets,_tmpFacetsDescription,_tmpFacetsCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a saved search whose seven columns all equal the given values, comparing with SQL =. A
  // null argument is bound as NULL, and NULL never equals anything under =. For example, keyWord
  // "cook" with location null returns null even if a row holds "cook" and a NULL location. The
  // description columns and facets_count take no part in the match.
  @Override
  public Integer getIfExistRecentSearchId(final String keyWord, final String location, final String placeId, final String lat, final String lon, final String ratio, final String facets) {
    final String _sql = "SELECT id FROM recent_search WHERE key_word = ? AND location = ? AND place_id = ? AND latitude = ? AND longitude = ? AND ratio = ? AND facets = ?";
    // The second argument reserves seven bind slots, one for each ? in the WHERE clause, filled in
    // order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    _argIndex = 2;
    if (location == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, location);
    }
    _argIndex = 3;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placeId);
    }
    _argIndex = 4;
    if (lat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lat);
    }
    _argIndex = 5;
    if (lon == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lon);
    }
    _argIndex = 6;
    if (ratio == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ratio);
    }
    _argIndex = 7;
    if (facets == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, facets);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // The query has no ORDER BY, so when several rows match, which id comes back is not fixed.
      // No match gives null.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only selected column, id, so it is read by position instead of by name.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row whose id is in the list, within one transaction.
  @Override
  public void deleteRecentSearch(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // Builds the IN clause with one placeholder per id. For example, three ids give "DELETE FROM
    // recent_search WHERE id IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM recent_search WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound from index 1 in list order. A null element binds NULL, which matches no row
    // under IN.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column here is a plain string or integer, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
