/*
 * Reads and writes Country rows in the LookupCountries table of a Room database. The constructor
 * builds one insert, one delete and one update adapter over the same database handle. Each adapter
 * holds its SQL and the order in which it binds fields. Each write method runs one adapter over a
 * whole array inside a transaction on a coroutine through CoroutinesRoom.execute. getAllCountries
 * maps every row back to a Country by finding column positions by name.
 */
package mx.com.caldalor.core.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mx.com.caldalor.core.database.entity.Country;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CountryDao_Impl implements CountryDao {
  /**
   * Database handle shared by all three adapters and by the read query; every transaction and
   * cursor goes through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  /**
   * Deletes by id alone; the other fields of the passed Country are never read.
   */
  private final EntityDeletionOrUpdateAdapter<Country> __deletionAdapterOfCountry;

  /**
   * Rewrites all four columns of the row whose id matches the id of the passed Country.
   */
  private final EntityDeletionOrUpdateAdapter<Country> __updateAdapterOfCountry;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so an unsaved entity gets a key from the database
        // instead of key 0. Any other id already held is skipped: id 0 makes a new row, and id 7
        // leaves row 7 as it is.
        return "INSERT OR IGNORE INTO `LookupCountries` (`id`,`CountryID`,`CountryName`,`enUSDescription`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Country value) {
        statement.bindLong(1, value.getId());
        // A null text field binds SQL NULL, not an empty string, so getAllCountries reads it back
        // as null.
        if (value.getCountryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCountryId());
        }
        if (value.getCountryName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCountryName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `LookupCountries` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Country value) {
        // An id with no matching row changes nothing and raises no error.
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint violation throws, and the enclosing transaction then rolls back
        // the whole batch.
        return "UPDATE OR ABORT `LookupCountries` SET `id` = ?,`CountryID` = ?,`CountryName` = ?,`enUSDescription` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Country value) {
        statement.bindLong(1, value.getId());
        if (value.getCountryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCountryId());
        }
        if (value.getCountryName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCountryName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        // Parameter 5 is the WHERE key and equals parameter 1, so an update can never move a row
        // to another id.
        statement.bindLong(5, value.getId());
      }
    };
  }

  /**
   * Inserts every country whose id is not yet stored, in a single transaction. An empty array
   * commits an empty transaction.
   */
  @Override
  public Object insertCountry(final Country[] countries, final Continuation<? super Unit> $completion) {
    // true marks the work as a transaction, so Room runs it on its transaction executor instead of
    // the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCountry.insert(countries);
          // If this call is skipped, endTransaction rolls back every row inserted so far.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on a throw; a throw skips setTransactionSuccessful, so the batch
          // is undone.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each country by id in one transaction; an empty array changes nothing. The
   * affected-row count from handleMultiple is dropped, so missing rows go unreported.
   */
  @Override
  public Object deleteCountry(final Country[] countries, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCountry.handleMultiple(countries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each country matched by id in one transaction; if any element aborts, the earlier
   * updates in the same call are rolled back too.
   */
  @Override
  public Object updateCountry(final Country[] countries, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __updateAdapterOfCountry.handleMultiple(countries);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Loads every row on a background coroutine. There is no ORDER BY, so the list follows whatever
   * order SQLite returns.
   */
  @Override
  public Object getAllCountries(final Continuation<? super List<Country>> $completion) {
    final String _sql = "SELECT * FROM LookupCountries";
    // Zero arguments, because the query has no placeholders; the statement goes back to the pool
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine interrupt a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Country>>() {
      @Override
      public List<Country> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are found by name, so SELECT * works whatever the column order; a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CountryID");
          final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CountryName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "enUSDescription");
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Country _item;
            final int _tmpId;
            // The id is read with no null check, unlike the three text columns.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            final String _tmpCountryName;
            if (_cursor.isNull(_cursorIndexOfCountryName)) {
              _tmpCountryName = null;
            } else {
              _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new Country(_tmpId,_tmpCountryId,_tmpCountryName,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen on both success and failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed: every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
