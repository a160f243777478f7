/*
 * Reads and writes Language rows in the LookupIdiomas table, keyed by ClaveIdioma. The constructor
 * builds insert, delete and update adapters on one shared database handle. Each suspend write runs
 * one adapter over a whole array inside a single transaction through CoroutinesRoom.execute.
 * getLanguages reads every row back into Language objects by column name. Unlike the country
 * table, the key is bound exactly as given, so each new language must carry its own key.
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

import mx.com.caldalor.core.database.entity.Language;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LanguageDao_Impl implements LanguageDao {
  /**
   * Handle shared by the three adapters and the read query.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Language> __insertionAdapterOfLanguage;

  /**
   * Deletes by ClaveIdioma only; the two name fields of the passed Language are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Language> __deletionAdapterOfLanguage;

  /**
   * Writes all three columns of the row whose key matches the key of the passed Language.
   */
  private final EntityDeletionOrUpdateAdapter<Language> __updateAdapterOfLanguage;

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguage = new EntityInsertionAdapter<Language>(__db) {
      @Override
      protected String createQuery() {
        // There is no nullif here. Key 0 is stored as 0, and a duplicate key leaves the existing
        // row as it is.
        return "INSERT OR IGNORE INTO `LookupIdiomas` (`ClaveIdioma`,`NombreEsp`,`NombreIng`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Language value) {
        // The key is a primitive and is always bound; 0 is stored as a real key of 0.
        statement.bindLong(1, value.getLanguageKey());
        // A missing name binds SQL NULL, so getLanguages returns null for it rather than an empty
        // string.
        if (value.getSpanishName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSpanishName());
        }
        if (value.getEnglishName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEnglishName());
        }
      }
    };
    this.__deletionAdapterOfLanguage = new EntityDeletionOrUpdateAdapter<Language>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `LookupIdiomas` WHERE `ClaveIdioma` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Language value) {
        // A key with no matching row deletes nothing and does not throw.
        statement.bindLong(1, value.getLanguageKey());
      }
    };
    this.__updateAdapterOfLanguage = new EntityDeletionOrUpdateAdapter<Language>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a constraint violation throws, and the surrounding transaction rolls back
        // every update in the call.
        return "UPDATE OR ABORT `LookupIdiomas` SET `ClaveIdioma` = ?,`NombreEsp` = ?,`NombreIng` = ? WHERE `ClaveIdioma` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Language value) {
        statement.bindLong(1, value.getLanguageKey());
        if (value.getSpanishName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getSpanishName());
        }
        if (value.getEnglishName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEnglishName());
        }
        // The WHERE key equals the SET value in parameter 1, so this update cannot change a
        // language's key.
        statement.bindLong(4, value.getLanguageKey());
      }
    };
  }

  /**
   * Loads all languages on a background coroutine in the order SQLite returns them, since the
   * query has no ORDER BY.
   */
  @Override
  public Object getLanguages(final Continuation<? super List<Language>> $completion) {
    final String _sql = "SELECT * FROM LookupIdiomas";
    // No arguments are bound; the statement returns to the pool in the finally block after the
    // cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the caller's coroutine can interrupt the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs on the query executor without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Language>>() {
      @Override
      public List<Language> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookup by name keeps SELECT * working if the column order differs; an absent column
          // throws IllegalArgumentException.
          final int _cursorIndexOfLanguageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "ClaveIdioma");
          final int _cursorIndexOfSpanishName = CursorUtil.getColumnIndexOrThrow(_cursor, "NombreEsp");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "NombreIng");
          // Presized to the row count so the list does not grow while it is filled.
          final List<Language> _result = new ArrayList<Language>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Language _item;
            final int _tmpLanguageKey;
            // The key is read without a null check, unlike the two name columns.
            _tmpLanguageKey = _cursor.getInt(_cursorIndexOfLanguageKey);
            final String _tmpSpanishName;
            if (_cursor.isNull(_cursorIndexOfSpanishName)) {
              _tmpSpanishName = null;
            } else {
              _tmpSpanishName = _cursor.getString(_cursorIndexOfSpanishName);
            }
            final String _tmpEnglishName;
            if (_cursor.isNull(_cursorIndexOfEnglishName)) {
              _tmpEnglishName = null;
            } else {
              _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            }
            _item = new Language(_tmpLanguageKey,_tmpSpanishName,_tmpEnglishName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether mapping succeeds or throws, so the cursor and the pooled statement are
          // never left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Inserts every language whose key is not yet stored, in one transaction. A failure on any
   * element leaves none of them written.
   */
  @Override
  public Object insertLanguage(final Language[] lookupLanguages,
      final Continuation<? super Unit> $completion) {
    // true routes the work to Room's transaction executor, which the explicit begin and end below
    // rely on.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLanguage.insert(lookupLanguages);
          // Without this mark, endTransaction discards every row inserted in this call.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every language by key in one transaction; an empty array changes nothing, and the
   * count of removed rows is discarded.
   */
  @Override
  public Object deleteLanguage(final Language[] lookupLanguages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLanguage.handleMultiple(lookupLanguages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each language matched by key in one transaction; one aborting element undoes the whole
   * batch.
   */
  @Override
  public Object updateLanguage(final Language[] lookupLanguages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __updateAdapterOfLanguage.handleMultiple(lookupLanguages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction on every path; it commits only if setTransactionSuccessful was
          // reached.
          __db.endTransaction();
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
