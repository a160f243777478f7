/*
 * Exposes insert, delete, update and a full read of the Locations table as suspend functions. The
 * constructor builds three adapters bound to one database: an ignore-on-conflict insert, a delete
 * by LocationID and an abort-on-conflict update. Each write method wraps its adapter call in a
 * transaction inside a Callable, and CoroutinesRoom.execute runs that Callable with the caller's
 * Continuation. getLocations runs without a transaction but with a CancellationSignal. It maps
 * every row into a Location and releases the cursor and the pooled query when done.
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

import mx.com.caldalor.core.database.entity.Location;

/**
 * Reads and writes the Locations table, keyed by LocationID.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  // Binds only LocationID, so the other fields of the passed entities play no part in which rows
  // are removed.
  private final EntityDeletionOrUpdateAdapter<Location> __deletionAdapterOfLocation;

  // Rewrites every column of the row that matches each entity's LocationID.
  private final EntityDeletionOrUpdateAdapter<Location> __updateAdapterOfLocation;

  public LocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips any Location whose LocationID clashes with a stored row, so inserting id
        // 7 twice keeps the first version and raises no error.
        return "INSERT OR IGNORE INTO `Locations` (`LocationID`,`ContinentID`,`CountryID`,`State`,`City`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Location entity) {
        // LocationID is bound with bindLong and has no null branch; the four text columns bind
        // NULL when their getter returns null.
        statement.bindLong(1, entity.getLocationId());
        if (entity.getContinentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContinentId());
        }
        if (entity.getCountryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCountryId());
        }
        if (entity.getState() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getState());
        }
        if (entity.getCity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCity());
        }
      }
    };
    this.__deletionAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Locations` WHERE `LocationID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Location entity) {
        // A Location with id 7 removes the row with LocationID 7 whatever its other fields hold;
        // if no such row exists, nothing is removed and no error is raised.
        statement.bindLong(1, entity.getLocationId());
      }
    };
    this.__updateAdapterOfLocation = new EntityDeletionOrUpdateAdapter<Location>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
        // updateLocation and so rolls back the whole array.
        return "UPDATE OR ABORT `Locations` SET `LocationID` = ?,`ContinentID` = ?,`CountryID` = ?,`State` = ?,`City` = ? WHERE `LocationID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Location entity) {
        statement.bindLong(1, entity.getLocationId());
        if (entity.getContinentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContinentId());
        }
        if (entity.getCountryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCountryId());
        }
        if (entity.getState() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getState());
        }
        if (entity.getCity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCity());
        }
        // Placeholder 6 is the WHERE key and carries the same id as placeholder 1, so an update
        // can change the other columns but never moves a row to a different LocationID.
        statement.bindLong(6, entity.getLocationId());
      }
    };
  }

  @Override
  public Object insertLocation(final Location[] locations,
      final Continuation<? super Unit> $completion) {
    // true makes Room run the Callable as a write transaction; the explicit begin and end calls
    // inside it bracket the array's inserts as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the INSERT once per array element; an empty array commits nothing.
          __insertionAdapterOfLocation.insert(locations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLocation(final Location[] locations,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes once per element; if one throws, endTransaction rolls back the deletes already
          // done in this call.
          __deletionAdapterOfLocation.handleMultiple(locations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLocation(final Location[] locations,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates once per element; an element whose LocationID matches no row changes nothing
          // and does not throw.
          __updateAdapterOfLocation.handleMultiple(locations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLocations(final Continuation<? super List<Location>> $completion) {
    final String _sql = "SELECT * FROM Locations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the query if the caller's coroutine is cancelled before the read finishes.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Location>>() {
      @Override
      @Nullable
      public List<Location> call() throws Exception {
        // The query object was acquired outside the Callable and is released in its finally, after
        // the deferred read runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationID");
          final int _cursorIndexOfContinentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ContinentID");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CountryID");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "State");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "City");
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Location _item;
            final int _tmpLocationId;
            // LocationID is read with getInt and no null check; the text columns below turn NULL
            // into null.
            _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            final String _tmpContinentId;
            if (_cursor.isNull(_cursorIndexOfContinentId)) {
              _tmpContinentId = null;
            } else {
              _tmpContinentId = _cursor.getString(_cursorIndexOfContinentId);
            }
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            // Argument order follows the column order: id, continent, country, state, city.
            _item = new Location(_tmpLocationId,_tmpContinentId,_tmpCountryId,_tmpState,_tmpCity);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
