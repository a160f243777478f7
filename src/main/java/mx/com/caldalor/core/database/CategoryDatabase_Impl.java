/*
 * Room database that holds the categories, subcategories and metadata tables at schema version 1,
 * with DAOs created lazily and bound to this instance. createOpenHelper wires a RoomOpenHelper
 * whose delegate creates, drops, validates and opens the schema. onOpen stores the live database
 * and starts the invalidation tracker, which watches the three tables listed in
 * createInvalidationTracker. The DAO getters and clearAllTables all work through that same open
 * helper. The table names in the CREATE, DROP, DELETE, validation and tracker steps must therefore
 * stay in step with one another.
 */
package mx.com.caldalor.core.database;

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
import mx.com.caldalor.core.database.dao.CategoriesDao_CategoryDatabase_Impl;
import mx.com.caldalor.core.database.dao.SubCategoriesDao;
import mx.com.caldalor.core.database.dao.SubCategoriesDao_CategoryDatabase_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDatabase_Impl extends CategoryDatabase {
  // Cached CategoriesDao, volatile so that a value written inside the synchronized block is seen
  // by threads that read it on the lock-free fast path.
  private volatile CategoriesDao _categoriesDao;

  // Cached SubCategoriesDao, published the same way as _categoriesDao.
  private volatile SubCategoriesDao _subCategoriesDao;

  // Returns one shared CategoriesDao per database instance using double-checked locking. The first
  // null check skips locking once the DAO exists, and the second check, made under the lock, stops
  // two threads that both saw null from each building a DAO.
  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_CategoryDatabase_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  // Uses the same double-checked scheme and the same monitor (this) as categoriesDao, so each DAO
  // is created at most once.
  @Override
  public SubCategoriesDao subcategoriesDao() {
    if (_subCategoriesDao != null) {
      return _subCategoriesDao;
    } else {
      synchronized(this) {
        if(_subCategoriesDao == null) {
          _subCategoriesDao = new SubCategoriesDao_CategoryDatabase_Impl(this);
        }
        return _subCategoriesDao;
      }
    }
  }

  // Builds the SQLite open helper from the Room configuration; on open, the RoomOpenHelper
  // callback decides whether to create, migrate or validate the schema against version 1 and the
  // identity hash.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The first string after the delegate is the identity hash that createAllTables writes to
    // room_master_table and that is compared on open; the second is a legacy identity hash the
    // helper also accepts.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the database is created and again after dropAllTables during a destructive
      // migration; IF NOT EXISTS keeps a table that is already there from causing an error.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`description` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subcategories` (`id_parent` TEXT NOT NULL, `description` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `metadata` (`version` TEXT NOT NULL, PRIMARY KEY(`version`))");
        // room_master_table keeps a single row with id 42, whose identity_hash the open helper
        // reads; INSERT OR REPLACE overwrites that row instead of failing when it already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d6542a85a08d53c3e1e97ba624bb30c')");
      }

      // Drops only the three data tables and then tells each registered callback that a
      // destructive migration happened; room_master_table is left for createAllTables to
      // overwrite.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `subcategories`");
        db.execSQL("DROP TABLE IF EXISTS `metadata`");
        // The callback list is read once into a local, and a null list is skipped here and in
        // onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new database and only forwards onCreate to the registered
      // callbacks.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase is assigned and the invalidation tracker is initialised before any callback
      // runs, so queries issued from a callback's onOpen already use an assigned, tracked
      // database.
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

      // Removes FTS content-sync triggers before migrations run; this schema declares no FTS
      // tables.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after migrations.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks each table in turn against the shape this code expects and returns failure on the
      // first mismatch, naming the Expected and Found TableInfo; that result makes the open fail
      // with the message. Example: a stored metadata table whose version column is nullable
      // differs in its NOT NULL flag, so the third check returns false.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is the column's position in the primary key, where 0 means it is not
        // part of the key; only id has 1.
        _columnsCategories.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        // TableInfo.read describes the table as it actually exists in db, and equals compares that
        // with the expected shape built above.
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
        final HashMap<String, TableInfo.Column> _columnsMetadata = new HashMap<String, TableInfo.Column>(1);
        _columnsMetadata.put("version", new TableInfo.Column("version", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetadata = new TableInfo("metadata", _columnsMetadata, _foreignKeysMetadata, _indicesMetadata);
        final TableInfo _existingMetadata = TableInfo.read(db, "metadata");
        if (! _infoMetadata.equals(_existingMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "metadata(mx.com.caldalor.core.database.entity.Metadata).\n"
                  + " Expected:\n" + _infoMetadata + "\n"
                  + " Found:\n" + _existingMetadata);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8d6542a85a08d53c3e1e97ba624bb30c", "9394ae2ff789f141c73a5877d8ac0797");
    // configuration.name names the database file, and the configured factory turns this name and
    // callback into the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the three data tables for change tracking so their observers are notified after
  // writes; the empty maps declare no shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories","subcategories","metadata");
  }

  // Empties every data table; assertNotMainThread rejects calls from the main thread unless the
  // database was configured to allow them.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so either all tables are emptied or, if one
      // statement fails, endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `subcategories`");
      _db.execSQL("DELETE FROM `metadata`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally and commits only when setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages back to the main file before VACUUM compacts
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped when the caller still
      // holds an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports through its static
  // getRequiredConverters.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_CategoryDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoriesDao.class, SubCategoriesDao_CategoryDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no auto-migration spec classes are required.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _requiredAutoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _requiredAutoMigrationSpecs;
  }

  // Returns an empty list, so no automatic migration applies to this database.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }
}
