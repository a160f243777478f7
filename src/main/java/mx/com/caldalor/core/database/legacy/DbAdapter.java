package mx.com.caldalor.core.database.legacy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Closeable;

/**
 * Access to the local SQLite file that holds the login (Logins), the device id (Preferences),
 * the notifications and the look-up tables of Tables. Every adapter shares one open connection;
 * close() only ends the use of this adapter, so an adapter closed on one thread never closes the
 * connection another thread is reading through.
 */
public class DbAdapter implements Closeable {

    static final String DATABASE_NAME = "legacy.db";
    static final int DATABASE_VERSION = 1;

    private static Helper helper;

    protected final SQLiteDatabase db;

    public DbAdapter(Context context) {
        db = helper(context).getWritableDatabase();
    }

    private static synchronized Helper helper(Context context) {
        if (helper == null) {
            helper = new Helper(context.getApplicationContext());
        }
        return helper;
    }

    /**
     * Runs a query with no arguments.
     */
    public Cursor select(String sql) {
        return select(sql, null);
    }

    /**
     * Runs a query whose ? placeholders take selectionArgs in order.
     */
    public Cursor select(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    /**
     * Reads columns of table from the rows that selection (with ? placeholders) picks.
     */
    public Cursor select(String table, String[] columns, String selection, String[] selectionArgs) {
        return db.query(table, columns, selection, selectionArgs, null, null, null);
    }

    /**
     * Returns the new row id, or -1 when the row is refused (for example a repeated key).
     */
    public long insert(ContentValues values, String table) {
        return db.insert(table, null, values);
    }

    /**
     * Returns the number of rows changed.
     */
    public int update(ContentValues values, String table, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    /**
     * An empty or null whereClause deletes every row. Returns the number of rows deleted.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    @Override
    public void close() {
        // The shared connection stays open for the other adapters.
    }

    /**
     * Creates the tables of Tables and fills the look-up tables from its value lists.
     */
    private static final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(Tables.SQL_CREATE_PREFERENCES);
            db.execSQL(Tables.SQL_CREATE_LOGINS);
            db.execSQL(Tables.SQL_CREATE_NOTIFICATIONS);
            db.execSQL(Tables.SQL_CREATE_LOCATIONS);
            db.execSQL(Tables.SQL_CREATE_LOOKUPAREASINTERES);
            db.execSQL(Tables.SQL_CREATE_LOOKUPCOUNTRIES);
            db.execSQL(Tables.SQL_CREATE_LOOKUPIDIOMAS);
            db.execSQL(Tables.SQL_CREATE_LOOKUPSTATES);
            db.execSQL(Tables.SQL_CREATE_LOOKUPSUBAREASINTERES);
            insertRows(db, Tables.INSERT_LOCALIDADES, Tables.VALORES_LOCALIDADES_1);
            insertRows(db, Tables.INSERT_AREASINTERES, Tables.VALORES_AREAS_INTERES);
            insertRows(db, Tables.INSERT_COUNTRIES, Tables.VALORES_COUNTRIES);
            insertRows(db, Tables.INSERT_STATES, Tables.VALORES_STATES);
            insertRows(db, Tables.INSERT_SUBAREASINTERES, Tables.VALORES_SUBAREAS_INTERES);
            insertRows(db, Tables.INSERT_IDIOMAS, Tables.VALORES_IDIOMAS);
        }

        /**
         * Each value list holds one row per piece between semicolons; the INSERT prefix plus one
         * piece makes one statement.
         */
        private static void insertRows(SQLiteDatabase db, String insert, String rows) {
            for (String row : rows.split(";")) {
                if (!row.trim().isEmpty()) {
                    db.execSQL(insert + row.trim());
                }
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Version 1 is the only version of this file.
        }
    }
}
