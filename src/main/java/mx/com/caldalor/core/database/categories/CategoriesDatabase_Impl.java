/*
 * Opens a Room database through an open helper whose delegate creates, drops, validates and opens
 * the two-table schema. onOpen records the database and starts the invalidation tracker for both
 * tables. The DAO getters build each DAO lazily against this instance, and clearAllTables empties
 * both tables before checkpointing and vacuuming the file. The table names must match across the
 * CREATE, DROP, DELETE, validation and tracker steps.
 */
package mx.com.caldalor.core.database.categories;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mx.com.caldalor.core.database.dao.CategoriesDao;
import mx.com.caldalor.core.database.dao.CategoriesDao_CategoriesDatabase_Impl;
import mx.com.caldalor.core.database.dao.SubCategoriesDao;
import mx.com.caldalor.core.database.dao.SubCategoriesDao_CategoriesDatabase_Impl;

/**
 * Room database over the categories and subcategories tables at schema version 2. Each instance
 * hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriesDatabase_Impl extends CategoriesDatabase {
  // Lazily built CategoriesDao; volatile makes the write done under the lock visible to the
  // unlocked read at the top of categoriesDao.
  private volatile CategoriesDao _categoriesDao;

  // Lazily built SubCategoriesDao, read and written like _categoriesDao.
  private volatile SubCategoriesDao _subCategoriesDao;

  // Uses double-checked locking on this: later calls return the cached DAO without locking, and
  // the recheck under the lock keeps two racing first callers from creating two DAOs.
  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_CategoriesDatabase_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  // Shares the monitor with categoriesDao, so first calls to the two getters briefly wait on each
  // other, yet each DAO is still created at most once.
  @Override
  public SubCategoriesDao subcategoriesDao() {
    if (_subCategoriesDao != null) {
      return _subCategoriesDao;
    } else {
      synchronized(this) {
        if(_subCategoriesDao == null) {
          _subCategoriesDao = new SubCategoriesDao_CategoriesDatabase_Impl(this);
        }
        return _subCategoriesDao;
      }
    }
  }

  // Builds the SQLite helper behind this database; the file is touched only when that helper is
  // first opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Schema version 2. The first hash passed below must match the value stored in
    // room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates both tables and stamps room_master_table; it also runs after dropAllTables during
      // a destructive migration, where IF NOT EXISTS keeps a leftover table from causing an error.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`description` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subcategories` (`id_parent` TEXT NOT NULL, `description` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42, and INSERT OR REPLACE rewrites it
        // rather than failing; the second hash passed to RoomOpenHelper is a legacy value the
        // helper also accepts.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cfb165a9c257cbc4f23dd773c25f5863')");
      }

      // Drops only the data tables and then notifies each registered callback of the destructive
      // migration.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `subcategories`");
        // A null callback list is skipped here and in onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Forwards creation to the callbacks after createAllTables has run.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker is initialised before any callback runs, so
      // queries issued from a callback's onOpen already use both.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Clears FTS content-sync triggers ahead of migrations; neither table here is an FTS table.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to be done after migrations.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Rebuilds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds; the first mismatch returns false with an Expected/Found message, which fails the
      // open. Example: a stored subcategories table without id_parent reads back with two columns
      // against the expected three, so the second check fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is the column's place in the primary key: 0 for description and 1
        // for id.
        _columnsCategories.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(mx.com.caldalor.core.database.entity.CategoriesItem).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsSubcategories = new HashMap<String, TableInfo.Column>(3);
        _columnsSubcategories.put("id_parent", new TableInfo.Column("id_parent", "TEXT", true, 0, null, 1));
        _columnsSubcategories.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsSubcategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubcategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubcategories = new TableInfo("subcategories", _columnsSubcategories, _foreignKeysSubcategories, _indicesSubcategories);
        final TableInfo _existingSubcategories = TableInfo.read(db, "subcategories");
        if (! _infoSubcategories.equals(_existingSubcategories)) {
          return new RoomOpenHelper.ValidationResult(false, "subcategories(mx.com.caldalor.core.database.entity.SubcategoriesItem).\n"
                  + " Expected:\n" + _infoSubcategories + "\n"
                  + " Found:\n" + _existingSubcategories);
        }
        // Both tables matched the expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cfb165a9c257cbc4f23dd773c25f5863", "00b939c319fc2c8e2628f25d152abf90");
    // A null configuration.name gives an in-memory database, and the configured factory supplies
    // the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tracks writes to both tables so their observers are told of changes; the empty maps declare no
  // shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories","subcategories");
  }

  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // A single transaction empties both tables together or leaves them both intact.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `subcategories`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran; otherwise the DELETEs roll back and the exception
      // propagates after the cleanup below.
      super.endTransaction();
      // Forces a full WAL checkpoint so freed pages reach the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Keys each DAO interface to the converter classes that its implementation's
  // getRequiredConverters reports.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_CategoriesDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoriesDao.class, SubCategoriesDao_CategoriesDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no auto-migration spec classes are needed.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _requiredAutoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _requiredAutoMigrationSpecs;
  }

  /**
   * Empty: no automatic migration is defined beyond version 2.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }
}
