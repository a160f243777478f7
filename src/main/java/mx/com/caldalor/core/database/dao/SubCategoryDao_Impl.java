/*
 * Suspending version of the subcategories table access. Every method takes a Continuation and
 * hands a Callable to CoroutinesRoom.execute, which runs it and resumes the coroutine with its
 * result. Writes pass true so that they run as transactions, and each Callable also wraps its
 * adapter call in begin and end transaction so that a failure rolls back the whole batch. Reads
 * build and bind a pooled query before execute; the Callable then maps the cursor into SubCategory
 * objects and releases the query. A cancellation signal created per read lets a cancelled
 * coroutine stop its query.
 */
package mx.com.caldalor.core.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import mx.com.caldalor.core.database.entity.SubCategory;

/**
 * Reads and writes the subcategories table of OccDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCategoryDao_Impl implements SubCategoryDao {
  // Shared by both adapters and every Callable below.
  private final RoomDatabase __db;

  // Prepared insert; the column order in its createQuery must match the placeholder numbers in
  // bind.
  private final EntityInsertionAdapter<SubCategory> __insertionAdapterOfSubCategory;

  // Deletes by id alone; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<SubCategory> __deletionAdapterOfSubCategory;

  public SubCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCategory = new EntityInsertionAdapter<SubCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Conflicting rows are replaced rather than rejected. Placeholder 1 is id, 2 is id_parent
        // and 3 is description, which is why bind starts with getId.
        return "INSERT OR REPLACE INTO `subcategories` (`id`,`id_parent`,`description`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubCategory entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getIdParent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIdParent());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
      }
    };
    this.__deletionAdapterOfSubCategory = new EntityDeletionOrUpdateAdapter<SubCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A SubCategory whose id is null binds NULL, and id = NULL matches no row, so nothing is
        // deleted.
        return "DELETE FROM `subcategories` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SubCategory entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
  }

  @Override
  public Object insertSubCategory(final List<SubCategory> list,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the Callable as a transaction. Inside it, a row that throws
    // skips setTransactionSuccessful, so endTransaction discards the earlier rows of the list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubCategory.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSubCategory(final SubCategory subCategory,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the DELETE bound with this entity's id. If no row has that id, nothing changes
          // and no error is raised.
          __deletionAdapterOfSubCategory.handle(subCategory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSubCategoryFromIdParent(final String idParent, final Continuation<? super List<SubCategory>> $completion) {
    final String _sql = "SELECT * FROM subcategories WHERE id_parent = ?";
    // The query is acquired and bound here, before the Callable runs. It is released in the
    // Callable's finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idParent binds NULL, and id_parent = NULL is never true, so the coroutine receives an
    // empty list.
    if (idParent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idParent);
    }
    // Passed to execute so that cancelling the calling coroutine can abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubCategory>>() {
      @Override
      @Nullable
      public List<SubCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per query. The SubCategory constructor takes
          // id, id_parent, description, and each row is read in that order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // An empty result is an empty list, not null.
          final List<SubCategory> _result = new ArrayList<SubCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubCategory _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            _item = new SubCategory(_tmpId,_tmpIdParent,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is always closed and the pooled query
          // returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSubCategoryById(final String idSubcategory, final Continuation<? super SubCategory> $completion) {
    final String _sql = "SELECT * FROM subcategories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idSubcategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idSubcategory);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SubCategory>() {
      @Override
      @Nullable
      public SubCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final SubCategory _result;
          // Only the first match is used. No match, or a null idSubcategory, resumes the coroutine
          // with null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            _result = new SubCategory(_tmpId,_tmpIdParent,_tmpDescription);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRows(final Continuation<? super Integer> $completion) {
    // COUNT(id) counts only non-NULL ids and always yields one row. An empty table therefore gives
    // 0, and four rows with one NULL id give 3.
    final String _sql = "SELECT COUNT(id) FROM subcategories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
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
    }, $completion);
  }

  // Empty because every column is a plain string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
