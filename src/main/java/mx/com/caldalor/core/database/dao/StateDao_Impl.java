/*
 * Reads and writes state rows in LookupStates through Kotlin suspend functions. Each method wraps
 * its work in a Callable and hands it, with the caller's Continuation, to CoroutinesRoom.execute,
 * which runs it off the calling coroutine and resumes it with the result. The three write methods
 * pass true, so they run as transactions, and each also brackets its adapter call with begin and
 * end. The one read passes false plus a cancellation signal. Insert, delete and update each use
 * their own adapter built once in the constructor against the shared database.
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

import mx.com.caldalor.core.database.entity.State;

/**
 * Reads and writes the LookupStates table. An id of 0 gets a generated key on insert.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StateDao_Impl implements StateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<State> __insertionAdapterOfState;

  private final EntityDeletionOrUpdateAdapter<State> __deletionAdapterOfState;

  private final EntityDeletionOrUpdateAdapter<State> __updateAdapterOfState;

  public StateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE skips any row that breaks a constraint and keeps inserting the rest, with no
    // exception. For example, in an array of three where the second clashes on its key, rows one
    // and three are stored.
    this.__insertionAdapterOfState = new EntityInsertionAdapter<State>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `LookupStates` (`id`,`StateID`,`CountryID`,`StateName`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final State entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getStateId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStateId());
        }
        if (entity.getCountryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCountryId());
        }
        if (entity.getStateName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStateName());
        }
      }
    };
    // Deletes by id only; the other fields of each State are not looked at.
    this.__deletionAdapterOfState = new EntityDeletionOrUpdateAdapter<State>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `LookupStates` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final State entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The id is bound twice, as the new value in placeholder 1 and as the WHERE key in placeholder
    // 5, so each row keeps its id. A State whose id matches no row changes nothing. OR ABORT
    // throws on a constraint conflict, which rolls back the whole array.
    this.__updateAdapterOfState = new EntityDeletionOrUpdateAdapter<State>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `LookupStates` SET `id` = ?,`StateID` = ?,`CountryID` = ?,`StateName` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final State entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getStateId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStateId());
        }
        if (entity.getCountryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCountryId());
        }
        if (entity.getStateName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStateName());
        }
        statement.bindLong(5, entity.getId());
      }
    };
  }

  // The returned Object follows the suspend-function calling convention rather than carrying data;
  // the Callable itself yields Unit.
  @Override
  public Object insertState(final State[] lookupStates,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfState.insert(lookupStates);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteState(final State[] lookupStates,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once for each element of the array inside the one
          // transaction. The affected-row count it returns is dropped.
          __deletionAdapterOfState.handleMultiple(lookupStates);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateState(final State[] lookupStates,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is updated in turn. If one update throws, endTransaction runs without the
          // success mark and undoes the earlier updates too.
          __updateAdapterOfState.handleMultiple(lookupStates);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads every state with no ORDER BY, so the list order is whatever the database returns. An
  // empty table yields an empty list.
  @Override
  public Object getAllStates(final Continuation<? super List<State>> $completion) {
    final String _sql = "SELECT * FROM LookupStates";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine fires this signal, which can stop the query while it is
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<State>>() {
      @Override
      @Nullable
      public List<State> call() throws Exception {
        // The statement is acquired outside the Callable but released in its finally, so the
        // release happens on the thread that runs the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "StateID");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CountryID");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "StateName");
          final List<State> _result = new ArrayList<State>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final State _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpStateId;
            if (_cursor.isNull(_cursorIndexOfStateId)) {
              _tmpStateId = null;
            } else {
              _tmpStateId = _cursor.getString(_cursorIndexOfStateId);
            }
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            final String _tmpStateName;
            if (_cursor.isNull(_cursorIndexOfStateName)) {
              _tmpStateName = null;
            } else {
              _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            }
            _item = new State(_tmpId,_tmpStateId,_tmpCountryId,_tmpStateName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because State uses only int and string columns, so no type converters
  // are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
