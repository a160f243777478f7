package mx.com.caldalor.core.database;

import S1.g_2;
import S1.h_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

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

/**
 * Room database over three tables (categories, subcategories and metadata) at schema version 1.
 * Each instance hands out one DAO of each kind.
 */
public final class CategoryDatabase_Impl extends CategoryDatabase {
  /**
   * Volatile, so a thread that reads a non-null DAO also sees it fully constructed.
   */
  private volatile CategoriesDao _categoriesDao;

  private volatile SubCategoriesDao _subCategoriesDao;

  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      // The second null check under the lock stops two racing callers from building separate DAOs.
      // Both getters lock on this.
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_CategoryDatabase_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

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

  @Override
  protected h_2 createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 goes to the delegate. The first hash passed below must equal the one written into
    // room_master_table.
    final h_2 _helper = configuration.c.a(h_2.b_2.a(configuration.a).c(configuration.b).b(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(g_2 db) {
        // IF NOT EXISTS lets this run against a file that already holds the tables without
        // failing.
        db.K("CREATE TABLE IF NOT EXISTS `categories` (`description` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // id_parent is a plain column with no foreign key, so a subcategory may name a category
        // that is absent.
        db.K("CREATE TABLE IF NOT EXISTS `subcategories` (`id_parent` TEXT NOT NULL, `description` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // version is the primary key, so each version string can be stored only once.
        db.K("CREATE TABLE IF NOT EXISTS `metadata` (`version` TEXT NOT NULL, PRIMARY KEY(`version`))");
        db.K("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id however often this runs.
        db.K("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d6542a85a08d53c3e1e97ba624bb30c')");
      }

      @Override
      public void dropAllTables(g_2 db) {
        db.K("DROP TABLE IF EXISTS `categories`");
        db.K("DROP TABLE IF EXISTS `subcategories`");
        db.K("DROP TABLE IF EXISTS `metadata`");
        // mCallbacks is null when no callback was registered. The size is read once before the
        // loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void onCreate(g_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onOpen(g_2 db) {
        // The database is stored and tracked before callbacks run, so they see it fully opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(g_2 db) {
        Q1.b_2.b(db);
      }

      @Override
      public void onPostMigrate(g_2 db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(g_2 db) {
        // Expected columns mirror the CREATE TABLE statements above. A change to either must be
        // made in both.
        final HashMap<String, Q1.e_2.a_2> _columnsCategories = new HashMap<String, Q1.e_2.a_2>(2);
        _columnsCategories.put("description", new Q1.e_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsCategories.put("id", new Q1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet<Q1.e_2.c_2> _foreignKeysCategories = new HashSet<Q1.e_2.c_2>(0);
        final HashSet<Q1.e_2.e_3> _indicesCategories = new HashSet<Q1.e_2.e_3>(0);
        final Q1.e_2 _infoCategories = new Q1.e_2("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final Q1.e_2 _existingCategories = Q1.e_2.a(db, "categories");
        // Tables are checked in order, and the first mismatch returns at once with the expected
        // and found layouts in its message.
        if (! _infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(mx.com.caldalor.core.database.entity.CategoriesItem).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, Q1.e_2.a_2> _columnsSubcategories = new HashMap<String, Q1.e_2.a_2>(3);
        _columnsSubcategories.put("id_parent", new Q1.e_2.a_2("id_parent", "TEXT", true, 0, null, 1));
        _columnsSubcategories.put("description", new Q1.e_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsSubcategories.put("id", new Q1.e_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet<Q1.e_2.c_2> _foreignKeysSubcategories = new HashSet<Q1.e_2.c_2>(0);
        final HashSet<Q1.e_2.e_3> _indicesSubcategories = new HashSet<Q1.e_2.e_3>(0);
        final Q1.e_2 _infoSubcategories = new Q1.e_2("subcategories", _columnsSubcategories, _foreignKeysSubcategories, _indicesSubcategories);
        final Q1.e_2 _existingSubcategories = Q1.e_2.a(db, "subcategories");
        if (! _infoSubcategories.equals(_existingSubcategories)) {
          return new RoomOpenHelper.ValidationResult(false, "subcategories(mx.com.caldalor.core.database.entity.SubcategoriesItem).\n"
                  + " Expected:\n" + _infoSubcategories + "\n"
                  + " Found:\n" + _existingSubcategories);
        }
        final HashMap<String, Q1.e_2.a_2> _columnsMetadata = new HashMap<String, Q1.e_2.a_2>(1);
        _columnsMetadata.put("version", new Q1.e_2.a_2("version", "TEXT", true, 1, null, 1));
        final HashSet<Q1.e_2.c_2> _foreignKeysMetadata = new HashSet<Q1.e_2.c_2>(0);
        final HashSet<Q1.e_2.e_3> _indicesMetadata = new HashSet<Q1.e_2.e_3>(0);
        final Q1.e_2 _infoMetadata = new Q1.e_2("metadata", _columnsMetadata, _foreignKeysMetadata, _indicesMetadata);
        final Q1.e_2 _existingMetadata = Q1.e_2.a(db, "metadata");
        if (! _infoMetadata.equals(_existingMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "metadata(mx.com.caldalor.core.database.entity.Metadata).\n"
                  + " Expected:\n" + _infoMetadata + "\n"
                  + " Found:\n" + _existingMetadata);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8d6542a85a08d53c3e1e97ba624bb30c", "9394ae2ff789f141c73a5877d8ac0797")).a());
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these tables notify observers. A new table must also be listed here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories","subcategories","metadata");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().I0();
    try {
      // One transaction, so the three tables are emptied together or not at all.
      super.beginTransaction();
      _db.K("DELETE FROM `categories`");
      _db.K("DELETE FROM `subcategories`");
      _db.K("DELETE FROM `metadata`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction ends even when a delete throws.
      super.endTransaction();
      // Only the checkpoint's side effect is wanted, and its cursor is closed at once.
      _db.M0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.o1()) {
        // SQLite refuses VACUUM inside a transaction, which is why this follows endTransaction.
        _db.K("VACUUM");
      }
    }
  }

  /**
   * Keyed by DAO interface, each mapped to the converter classes its implementation reports.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_CategoryDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoriesDao.class, SubCategoriesDao_CategoryDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _requiredAutoMigrationSpecs = new HashSet<Class<Object>>();
    return _requiredAutoMigrationSpecs;
  }

  /**
   * Both auto-migration collections are empty, so no automatic step exists from version 1.
   */
  @Override
  public List<P1.a_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    final List<P1.a_2> _autoMigrations = new ArrayList<P1.a_2>();
    return _autoMigrations;
  }
}
