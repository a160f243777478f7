/*
 * Reads and writes category rows for a second database class through Room, using blocking calls.
 * The insertion adapter is created once in the constructor and used by insertCategories inside one
 * transaction per list. getAllCategories maps each cursor row to a CategoriesItem, and getRows
 * returns the number of non-null ids. Both reads take a pooled query and give it back together
 * with the cursor when they finish.
 */
package mx.com.caldalor.core.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mx.com.caldalor.core.database.entity.CategoriesItem;

/**
 * Reads and writes the categories table of CategoryDatabase. Every method blocks the caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriesDao_CategoryDatabase_Impl implements CategoriesDao {
  private final RoomDatabase __db;

  // Shared by all inserts on this instance; it holds the compiled INSERT bound to the database
  // passed in.
  private final EntityInsertionAdapter<CategoriesItem> __insertionAdapterOfCategoriesItem;

  public CategoriesDao_CategoryDatabase_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoriesItem = new EntityInsertionAdapter<CategoriesItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that clashes on a unique or primary key is deleted and replaced by the new one, so
        // repeated inserts of the same category never fail on that key.
        return "INSERT OR REPLACE INTO `categories` (`description`,`id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoriesItem entity) {
        // Description goes to placeholder 1 and id to placeholder 2, the same order as the columns
        // named in the query; null values bind NULL.
        if (entity.getDescription() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDescription());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
      }
    };
  }

  @Override
  public void insertCategories(final List<CategoriesItem> list) {
    // Guards against being called from a suspending Room transaction, where this blocking insert
    // would throw.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted under one transaction; an exception skips the success mark, so
      // the earlier inserts of this list are undone.
      __insertionAdapterOfCategoriesItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CategoriesItem> getAllCategories() {
    final String _sql = "SELECT * FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both indexes are resolved by column name and throw if the column is missing.
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity comes from the row count; zero rows give an empty list.
      final List<CategoriesItem> _result = new ArrayList<CategoriesItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoriesItem _item;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The constructor takes description first, then id.
        _item = new CategoriesItem(_tmpDescription,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getRows() {
    // Only rows whose id is not NULL are counted; for example, two rows with ids "x" and "y" plus
    // one NULL id return 2.
    final String _sql = "SELECT COUNT(id) FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Null comes back only for a missing row or a NULL value; otherwise the count is boxed.
      if (_cursor.moveToFirst()) {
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
      // The finally block always closes the cursor and releases the pooled query, including after
      // an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
