/*
 * Writes the Notifications table through suspend functions for insert, delete and update. The
 * constructor builds three adapters over one database. The insert aborts on conflict, the delete
 * matches on MongoID, and the update rewrites all eleven columns of the row with the same MongoID.
 * Each public method runs its adapter over the whole array inside one explicit transaction, within
 * a Callable that CoroutinesRoom.execute runs as a write for the caller's Continuation. Nothing
 * here reads rows back.
 */
package mx.com.caldalor.core.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import mx.com.caldalor.core.database.entity.Notification;

/**
 * Writes the Notifications table, keyed by MongoID.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  // Holds the compiled eleven-column INSERT that every insertNotification call reuses.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Notification> __updateAdapterOfNotification;

  public NotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means that a MongoID already stored, or repeated within the array, throws a
        // constraint exception; insertNotification then skips the success mark and rolls back the
        // whole array.
        return "INSERT OR ABORT INTO `Notifications` (`MongoID`,`LoginID`,`Title`,`Body`,`SendData`,`Read`,`Type`,`Format`,`FromName`,`Priority`,`Html`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Notification entity) {
        // Placeholders 1 to 11 follow the column list in order; each string getter that returns
        // null binds SQL NULL.
        if (entity.getMongoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMongoId());
        }
        if (entity.getLoginId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLoginId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBody());
        }
        if (entity.getSendData() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSendData());
        }
        // Read and Priority are bound with bindLong and have no null branch, unlike the string
        // columns.
        statement.bindLong(6, entity.getRead());
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFormat());
        }
        if (entity.getFromName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFromName());
        }
        statement.bindLong(10, entity.getPriority());
        if (entity.getHtml() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getHtml());
        }
      }
    };
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are removed by MongoID alone; the other fields of the passed Notification are not
        // bound.
        return "DELETE FROM `Notifications` WHERE `MongoID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Notification entity) {
        // A null MongoID binds NULL, and in SQL "MongoID = NULL" matches no row, so such an entity
        // deletes nothing.
        if (entity.getMongoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMongoId());
        }
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twelve placeholders: eleven for SET in column order and a twelfth for the WHERE key.
        return "UPDATE OR ABORT `Notifications` SET `MongoID` = ?,`LoginID` = ?,`Title` = ?,`Body` = ?,`SendData` = ?,`Read` = ?,`Type` = ?,`Format` = ?,`FromName` = ?,`Priority` = ?,`Html` = ? WHERE `MongoID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Notification entity) {
        if (entity.getMongoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMongoId());
        }
        if (entity.getLoginId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLoginId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBody());
        }
        if (entity.getSendData() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSendData());
        }
        statement.bindLong(6, entity.getRead());
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getType());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFormat());
        }
        if (entity.getFromName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFromName());
        }
        statement.bindLong(10, entity.getPriority());
        if (entity.getHtml() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getHtml());
        }
        // Placeholder 12 repeats the value of placeholder 1, so the row is found by its own
        // MongoID and that id is written back unchanged.
        if (entity.getMongoId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMongoId());
        }
      }
    };
  }

  @Override
  public Object insertNotification(final Notification[] notifications,
      final Continuation<? super Unit> $completion) {
    // true asks Room to run the Callable as a write transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts once per element; the first failure ends the loop, and endTransaction then
          // discards the inserts made before it.
          __insertionAdapterOfNotification.insert(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteNotification(final Notification[] notifications,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes once per element under the same transaction, so a failure part-way through
          // leaves the table as it was.
          __deletionAdapterOfNotification.handleMultiple(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateNotification(final Notification[] notifications,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates once per element; a MongoID with no stored row matches nothing and raises no
          // error.
          __updateAdapterOfNotification.handleMultiple(notifications);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
