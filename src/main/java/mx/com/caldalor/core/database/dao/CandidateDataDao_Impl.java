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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

import mx.com.caldalor.core.database.entity.CandidateData;

/**
 * Reads and writes the Logins table, one row per signed-in login.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CandidateDataDao_Impl implements CandidateDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CandidateData> __insertionAdapterOfCandidateData;

  private final EntityDeletionOrUpdateAdapter<CandidateData> __updateAdapterOfCandidateData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCandidateData;

  public CandidateDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCandidateData = new EntityInsertionAdapter<CandidateData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Logins` (`LoginID`,`Name`,`LoginDisabled`,`EmailAddress`,`ValidEmail`,`ReceiveEmail`,`Logged`,`Token`,`DResumeId`,`NewAccountToken`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CandidateData entity) {
        if (entity.getLoginId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLoginId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getLoginDisabled());
        if (entity.getEmailAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmailAddress());
        }
        statement.bindLong(5, entity.getValidEmail());
        statement.bindLong(6, entity.getReceiveEmail());
        statement.bindLong(7, entity.getLogged());
        if (entity.getToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getToken());
        }
        statement.bindLong(9, entity.getResumeId());
        statement.bindLong(10, entity.getNewAccountToken());
      }
    };
    this.__updateAdapterOfCandidateData = new EntityDeletionOrUpdateAdapter<CandidateData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Logins` SET `LoginID` = ?,`Name` = ?,`LoginDisabled` = ?,`EmailAddress` = ?,`ValidEmail` = ?,`ReceiveEmail` = ?,`Logged` = ?,`Token` = ?,`DResumeId` = ?,`NewAccountToken` = ? WHERE `LoginID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CandidateData entity) {
        if (entity.getLoginId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLoginId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getLoginDisabled());
        if (entity.getEmailAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmailAddress());
        }
        statement.bindLong(5, entity.getValidEmail());
        statement.bindLong(6, entity.getReceiveEmail());
        statement.bindLong(7, entity.getLogged());
        if (entity.getToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getToken());
        }
        statement.bindLong(9, entity.getResumeId());
        statement.bindLong(10, entity.getNewAccountToken());
        if (entity.getLoginId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLoginId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCandidateData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Logins";
        return _query;
      }
    };
  }

  @Override
  public Object insertCandidateData(final CandidateData candidateData,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCandidateData.insertAndReturnId(candidateData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCandidateData(final CandidateData candidateData,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total += __updateAdapterOfCandidateData.handle(candidateData);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllCandidateData(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCandidateData.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllCandidateData.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserId(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT LoginID FROM Logins";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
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
    }, $completion);
  }

  @Override
  public Object getToken(final String userId, final Continuation<? super String> $completion) {
    final String _sql = "SELECT Token FROM Logins WHERE LoginID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  @Override
  public Object getLoginCount(final String userId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT Logged FROM Logins WHERE LoginID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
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

  @Override
  public Object getResumeId(final String userId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT DResumeId FROM Logins WHERE LoginID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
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

  @Override
  public Object getMail(final String userId, final Continuation<? super String> $completion) {
    final String _sql = "SELECT EmailAddress FROM Logins WHERE LoginID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  @Override
  public Object getUserName(final String userId, final Continuation<? super String> $completion) {
    final String _sql = "SELECT Name FROM Logins WHERE LoginID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
