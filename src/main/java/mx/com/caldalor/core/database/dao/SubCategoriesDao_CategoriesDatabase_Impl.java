/*
 * Stores and reads rows of the subcategories table on the calling thread. A single insertion
 * adapter writes whole lists with OR REPLACE. Four read methods acquire a pooled query, assert
 * that no suspending transaction is active, and map cursor rows to SubcategoriesItem objects or a
 * count. Each read closes its cursor and releases its query in a finally block.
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

import mx.com.caldalor.core.database.entity.SubcategoriesItem;

/**
 * Reads and writes the subcategories table of CategoriesDatabase. Every method blocks the caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCategoriesDao_CategoriesDatabase_Impl implements SubCategoriesDao {
  private final RoomDatabase __db;

  // Built once in the constructor, it holds the INSERT text and the order in which each item's
  // fields are bound.
  private final EntityInsertionAdapter<SubcategoriesItem> __insertionAdapterOfSubcategoriesItem;

  public SubCategoriesDao_CategoriesDatabase_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubcategoriesItem = new EntityInsertionAdapter<SubcategoriesItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes any existing row that conflicts on a unique key before inserting, so
        // saving the same list again refreshes rows instead of throwing. The columns are listed as
        // id_parent, description, id, and bind fills placeholders in that same order.
        return "INSERT OR REPLACE INTO `subcategories` (`id_parent`,`description`,`id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubcategoriesItem entity) {
        // All three fields are strings that may be null, and each null is written as SQL NULL.
        if (entity.getIdParent() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getIdParent());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDescription());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
      }
    };
  }

  // The whole list is written in one transaction, so a failure on any item leaves none of the list
  // stored.
  @Override
  public void insertSubCategories(final List<SubcategoriesItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategoriesItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SubcategoriesItem> getSubCategories() {
    final String _sql = "SELECT * FROM subcategories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SubcategoriesItem> _result = new ArrayList<SubcategoriesItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubcategoriesItem _item;
        final String _tmpIdParent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpIdParent = null;
        } else {
          _tmpIdParent = _cursor.getString(_cursorIndexOfIdParent);
        }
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
        _item = new SubcategoriesItem(_tmpIdParent,_tmpDescription,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches rows with SQL =, so a null idParent binds NULL and returns an empty list, even for
  // rows whose id_parent is NULL.
  @Override
  public List<SubcategoriesItem> getSubCategoriesFromIdParent(final String idParent) {
    final String _sql = "SELECT * FROM subcategories WHERE id_parent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idParent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idParent);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<SubcategoriesItem> _result = new ArrayList<SubcategoriesItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubcategoriesItem _item;
        final String _tmpIdParent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpIdParent = null;
        } else {
          _tmpIdParent = _cursor.getString(_cursorIndexOfIdParent);
        }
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
        _item = new SubcategoriesItem(_tmpIdParent,_tmpDescription,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps only the first row for the given id, and returns null when no row matches or when
  // idSubcategory is null.
  @Override
  public SubcategoriesItem getSubcategoriesById(final String idSubcategory) {
    final String _sql = "SELECT * FROM subcategories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idSubcategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idSubcategory);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final SubcategoriesItem _result;
      if (_cursor.moveToFirst()) {
        final String _tmpIdParent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpIdParent = null;
        } else {
          _tmpIdParent = _cursor.getString(_cursorIndexOfIdParent);
        }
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
        _result = new SubcategoriesItem(_tmpIdParent,_tmpDescription,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // COUNT(id) counts only rows whose id is not NULL, so five rows with one NULL id give 4. The
  // aggregate returns one row even for an empty table, and that gives 0.
  @Override
  public Integer getRows() {
    final String _sql = "SELECT COUNT(id) FROM subcategories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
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
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the items hold only strings, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
