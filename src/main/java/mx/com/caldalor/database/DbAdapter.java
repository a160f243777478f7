package mx.com.caldalor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * The older screens' access to the local SQLite file, the same file and connection as
 * core.database.legacy.DbAdapter, plus the chat tables of Tables that only these screens use.
 */
public class DbAdapter extends mx.com.caldalor.core.database.legacy.DbAdapter {

    public DbAdapter(Context context) {
        super(context);
        db.execSQL(Tables.SQL_CREATE_CHATSLIST);
        db.execSQL(Tables.SQL_CREATE_CHATS);
    }

    /**
     * Reads columns of table from the rows that selection (with ? placeholders) picks, grouped,
     * ordered and limited as given (each may be null).
     */
    public Cursor select(String table, String[] columns, String selection, String[] selectionArgs,
                         String groupBy, String having, String orderBy, String limit) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public long insertar(ContentValues values, String table) {
        return insert(values, table);
    }

    public int actualizar(ContentValues values, String table, String whereClause, String[] whereArgs) {
        return update(values, table, whereClause, whereArgs);
    }

    public int borrar(String table, String whereClause, String[] whereArgs) {
        return delete(table, whereClause, whereArgs);
    }
}
