/*
 * Manages the Preferences table, which holds device ids, through suspend functions. The
 * constructor prepares an ignore-on-conflict insert, an update keyed by DeviceId and a shared
 * DELETE of every row. The three write methods run inside explicit transactions, and
 * CoroutinesRoom.execute runs them as writes. getDeviceId runs without a transaction and with a
 * CancellationSignal. It collects the DeviceId column into an array whose size comes from the
 * cursor's row count.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import mx.com.caldalor.core.database.entity.Preference;

/**
 * Reads and writes the Preferences table, keyed by DeviceId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferenceDao_Impl implements PreferenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Preference> __insertionAdapterOfPreference;

  private final EntityDeletionOrUpdateAdapter<Preference> __updateAdapterOfPreference;

  // A compiled DELETE with no WHERE clause, shared by every deletePreferences call; each acquire
  // is released in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeletePreferences;

  public PreferenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreference = new EntityInsertionAdapter<Preference>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a DeviceId that clashes with a stored row, so repeated inserts of one
        // device leave a single row and raise no error.
        return "INSERT OR IGNORE INTO `Preferences` (`DeviceId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Preference entity) {
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
      }
    };
    this.__updateAdapterOfPreference = new EntityDeletionOrUpdateAdapter<Preference>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on DeviceId and writes the same column back.
        return "UPDATE OR ABORT `Preferences` SET `DeviceId` = ? WHERE `DeviceId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Preference entity) {
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        // Placeholder 2 gets the same value as placeholder 1, so the WHERE finds the row by the
        // entity's own DeviceId and the SET stores that same value.
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
      }
    };
    this.__preparedStmtOfDeletePreferences = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Preferences";
        return _query;
      }
    };
  }

  @Override
  public Object insertPreference(final Preference[] preferences,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Gives one rowid per element in array order; Android's insert returns -1 for an element
          // that the OR IGNORE conflict skipped.
          final List<Long> _result = __insertionAdapterOfPreference.insertAndReturnIdsList(preferences);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePreference(final Preference[] preferences,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPreference.handleMultiple(preferences);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePreferences(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released in the outer finally, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreferences.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is discarded; callers only learn that the delete
            // finished.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePreferences.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getDeviceId(final Continuation<? super String[]> $completion) {
    final String _sql = "SELECT DeviceId FROM Preferences";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Allows Room to abort the read if the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String[]>() {
      @Override
      @Nullable
      public String[] call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count and filled in cursor order; an empty table gives a
          // zero-length array, not null.
          final String[] _result = new String[_cursor.getCount()];
          int _index = 0;
          while (_cursor.moveToNext()) {
            final String _item;
            // Index 0 is DeviceId, the only selected column; a NULL value becomes a null element
            // in the array.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result[_index] = _item;
            _index++;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
