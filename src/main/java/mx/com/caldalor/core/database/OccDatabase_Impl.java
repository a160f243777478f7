/*
 * Implements the abstract OccDatabase on top of Room by declaring eleven SQLite tables, creating
 * or dropping them through an open-helper delegate, and checking at open time that each live table
 * matches its expected columns. Callers get DAO objects through accessors that build each
 * implementation once per database object, passing this database to it. The helper built in
 * createOpenHelper drives the lifecycle: createAllTables on a fresh file, dropAllTables on a
 * destructive migration, onValidateSchema to compare schemas, then onOpen, which binds mDatabase
 * and starts the invalidation tracker. clearAllTables, createInvalidationTracker, createAllTables
 * and dropAllTables each list the table names separately, so they must be kept in step by hand.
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

import mx.com.caldalor.core.database.dao.CandidateDataDao;
import mx.com.caldalor.core.database.dao.CandidateDataDao_Impl;
import mx.com.caldalor.core.database.dao.CategoryDao;
import mx.com.caldalor.core.database.dao.CategoryDao_Impl;
import mx.com.caldalor.core.database.dao.CountryDao;
import mx.com.caldalor.core.database.dao.CountryDao_Impl;
import mx.com.caldalor.core.database.dao.FacetsDao;
import mx.com.caldalor.core.database.dao.FacetsDao_Impl;
import mx.com.caldalor.core.database.dao.LanguageDao;
import mx.com.caldalor.core.database.dao.LanguageDao_Impl;
import mx.com.caldalor.core.database.dao.LocationDao;
import mx.com.caldalor.core.database.dao.LocationDao_Impl;
import mx.com.caldalor.core.database.dao.NotificationDao;
import mx.com.caldalor.core.database.dao.NotificationDao_Impl;
import mx.com.caldalor.core.database.dao.PreferenceDao;
import mx.com.caldalor.core.database.dao.PreferenceDao_Impl;
import mx.com.caldalor.core.database.dao.RecentSearchDao;
import mx.com.caldalor.core.database.dao.RecentSearchDao_Impl;
import mx.com.caldalor.core.database.dao.StateDao;
import mx.com.caldalor.core.database.dao.StateDao_Impl;
import mx.com.caldalor.core.database.dao.SubCategoryDao;
import mx.com.caldalor.core.database.dao.SubCategoryDao_Impl;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class. Every public accessor
 * overrides an abstract method of OccDatabase and returns the same DAO instance for the life of
 * this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OccDatabase_Impl extends OccDatabase {
  // Cached DAO, null until the first call to candidateDataDao(). It is volatile so that the
  // unlocked read in the accessor sees a fully built object that another thread stored while
  // holding the lock. The ten DAO fields below follow the same rule.
  private volatile CandidateDataDao _candidateDataDao;

  private volatile CategoryDao _categoryDao;

  private volatile CountryDao _countryDao;

  private volatile FacetsDao _facetsDao;

  private volatile LanguageDao _languageDao;

  private volatile LocationDao _locationDao;

  private volatile NotificationDao _notificationDao;

  private volatile PreferenceDao _preferenceDao;

  // Cached RecentSearchDao; getRequiredTypeConverters also names this DAO, as it does every other
  // one.
  private volatile RecentSearchDao _recentSearchDao;

  private volatile StateDao _stateDao;

  private volatile SubCategoryDao _subCategoryDao;

  // Lazy setup with a double check. The fast path returns the cached DAO without locking. Only the
  // first callers compete for the lock. The second null check inside the lock ensures that only
  // one CandidateDataDao_Impl is ever stored, even when two threads both pass the first check.
  @Override
  public CandidateDataDao candidateDataDao() {
    if (_candidateDataDao != null) {
      return _candidateDataDao;
    } else {
      // Every accessor locks on this same object, so two different DAOs cannot be built at the
      // same moment either.
      synchronized(this) {
        if(_candidateDataDao == null) {
          _candidateDataDao = new CandidateDataDao_Impl(this);
        }
        return _candidateDataDao;
      }
    }
  }

  // Same double-checked pattern, caching a CategoryDao_Impl that is given this database.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Empties every entity table but keeps the schema. assertNotMainThread stops the call on the
  // main thread unless the builder allowed main-thread queries. All eleven DELETE statements run
  // in one transaction. If any of them throws, setTransactionSuccessful is skipped, endTransaction
  // rolls back, and every table keeps its rows.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable database is fetched before the transaction starts, so the finally block can
    // still run the checkpoint and VACUUM after a failed delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Logins holds the CandidateData entity, as the schema check below names it. None of the
      // tables declares a foreign key, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `Logins`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `LookupCountries`");
      _db.execSQL("DELETE FROM `LookupIdiomas`");
      _db.execSQL("DELETE FROM `Locations`");
      _db.execSQL("DELETE FROM `Notifications`");
      _db.execSQL("DELETE FROM `Preferences`");
      _db.execSQL("DELETE FROM `LookupStates`");
      _db.execSQL("DELETE FROM `subcategories`");
      _db.execSQL("DELETE FROM `facets`");
      _db.execSQL("DELETE FROM `recent_search`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main database file, so the VACUUM
      // that follows rebuilds an up-to-date file. The returned cursor is closed at once because
      // none of its rows are used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When the caller still holds an outer
      // transaction, the file is therefore not compacted, although the rows are still deleted
      // within that transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Registers the eleven table names that observers can watch. Both extra maps are empty, so no
  // shadow table or view is linked to these tables, and a change is reported only under the
  // table's own name.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Logins","categories","LookupCountries","LookupIdiomas","Locations","Notifications","Preferences","LookupStates","subcategories","facets","recent_search");
  }

  // Builds the SQLite open helper that Room uses for every connection. The delegate gets schema
  // version 15 and holds the create, drop, migrate and validate steps. RoomOpenHelper compares the
  // hash strings passed after it with the identity_hash stored in room_master_table to decide
  // whether the file on disk carries the expected schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs when the database file is first created. IF NOT EXISTS lets a statement pass without
      // error if its table is already there.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every Logins column is NOT NULL, which matches the notNull true flags in the validation
        // step. The text column LoginID is the primary key, so no two rows can share a LoginID.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Logins` (`LoginID` TEXT NOT NULL, `Name` TEXT NOT NULL, `LoginDisabled` INTEGER NOT NULL, `EmailAddress` TEXT NOT NULL, `ValidEmail` INTEGER NOT NULL, `ReceiveEmail` INTEGER NOT NULL, `Logged` INTEGER NOT NULL, `Token` TEXT NOT NULL, `DResumeId` INTEGER NOT NULL, `NewAccountToken` INTEGER NOT NULL, PRIMARY KEY(`LoginID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite gives out ever larger ids and never reuses the id of a
        // deleted row, so ids keep growing after clearAllTables. LookupStates and recent_search
        // behave the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LookupCountries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CountryID` TEXT, `CountryName` TEXT, `enUSDescription` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LookupIdiomas` (`ClaveIdioma` INTEGER NOT NULL, `NombreEsp` TEXT, `NombreIng` TEXT, PRIMARY KEY(`ClaveIdioma`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Locations` (`LocationID` INTEGER NOT NULL, `ContinentID` TEXT, `CountryID` TEXT, `State` TEXT, `City` TEXT, PRIMARY KEY(`LocationID`))");
        // Body, Type, Format, FromName and Html may be null, and the other six columns are
        // required. The validation map for Notifications repeats exactly this split.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`MongoID` TEXT NOT NULL, `LoginID` TEXT NOT NULL, `Title` TEXT NOT NULL, `Body` TEXT, `SendData` TEXT NOT NULL, `Read` INTEGER NOT NULL, `Type` TEXT, `Format` TEXT, `FromName` TEXT, `Priority` INTEGER NOT NULL, `Html` TEXT, PRIMARY KEY(`MongoID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preferences` (`DeviceId` TEXT NOT NULL, PRIMARY KEY(`DeviceId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LookupStates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StateID` TEXT, `CountryID` TEXT, `StateName` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subcategories` (`id` TEXT NOT NULL, `id_parent` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // order is an SQL keyword. This is one reason every identifier in these statements is
        // wrapped in backticks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `facets` (`id` TEXT NOT NULL, `description` TEXT NOT NULL, `value` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Of the twelve columns, only id and facets_count are NOT NULL. latitude, longitude and
        // ratio are stored as TEXT, not as numeric types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key_word` TEXT, `location` TEXT, `place_id` TEXT, `location_description` TEXT, `latitude` TEXT, `longitude` TEXT, `ratio` TEXT, `salary_description` TEXT, `facets` TEXT, `facets_description` TEXT, `facets_count` INTEGER NOT NULL)");
        // room_master_table holds the single row whose identity_hash later opens read back and
        // compare with the hash given to RoomOpenHelper. INSERT OR REPLACE overwrites that row
        // instead of failing when the statement runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20de69613145952ef5d2191ec4efc0f7')");
      }

      // Called when Room falls back to a destructive migration. Every table is dropped, then each
      // registered callback is told through onDestructiveMigration, and Room afterwards rebuilds
      // the tables through createAllTables.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Logins`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `LookupCountries`");
        db.execSQL("DROP TABLE IF EXISTS `LookupIdiomas`");
        db.execSQL("DROP TABLE IF EXISTS `Locations`");
        db.execSQL("DROP TABLE IF EXISTS `Notifications`");
        db.execSQL("DROP TABLE IF EXISTS `Preferences`");
        db.execSQL("DROP TABLE IF EXISTS `LookupStates`");
        db.execSQL("DROP TABLE IF EXISTS `subcategories`");
        db.execSQL("DROP TABLE IF EXISTS `facets`");
        db.execSQL("DROP TABLE IF EXISTS `recent_search`");
        // mCallbacks is read once into a local variable so the loop works on one list reference.
        // The null check covers the case where the builder set no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Only forwards to the registered callbacks. The tables already exist at this point, because
      // Room runs createAllTables before onCreate.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase must be set and the invalidation tracker started before the callbacks run. That
      // way, a query or observer triggered from a callback's onOpen already finds a bound database
      // and working change tracking.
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

      // Runs before migrations. DBUtil.dropFtsSyncTriggers removes any FTS synchronisation
      // triggers in the file, so the migration steps start without them.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is done after migrations; the schema is checked separately through
      // onValidateSchema.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks each table in the same order as createAllTables and returns at the first mismatch.
      // For each table it builds the expected TableInfo from column name, SQL type, NOT NULL flag
      // and primary-key position, reads the live definition with TableInfo.read, and compares the
      // two. RoomOpenHelper turns a failed result into an exception while opening, so the database
      // cannot be used with a schema that differs.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 10 equals the number of Logins columns. A primary-key position of 1 marks
        // LoginID as the first and only key column, 0 marks a column outside the key, and a null
        // default means no DEFAULT clause is expected.
        final HashMap<String, TableInfo.Column> _columnsLogins = new HashMap<String, TableInfo.Column>(10);
        _columnsLogins.put("LoginID", new TableInfo.Column("LoginID", "TEXT", true, 1, null, 1));
        _columnsLogins.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, 1));
        _columnsLogins.put("LoginDisabled", new TableInfo.Column("LoginDisabled", "INTEGER", true, 0, null, 1));
        _columnsLogins.put("EmailAddress", new TableInfo.Column("EmailAddress", "TEXT", true, 0, null, 1));
        _columnsLogins.put("ValidEmail", new TableInfo.Column("ValidEmail", "INTEGER", true, 0, null, 1));
        _columnsLogins.put("ReceiveEmail", new TableInfo.Column("ReceiveEmail", "INTEGER", true, 0, null, 1));
        _columnsLogins.put("Logged", new TableInfo.Column("Logged", "INTEGER", true, 0, null, 1));
        _columnsLogins.put("Token", new TableInfo.Column("Token", "TEXT", true, 0, null, 1));
        _columnsLogins.put("DResumeId", new TableInfo.Column("DResumeId", "INTEGER", true, 0, null, 1));
        _columnsLogins.put("NewAccountToken", new TableInfo.Column("NewAccountToken", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogins = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogins = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogins = new TableInfo("Logins", _columnsLogins, _foreignKeysLogins, _indicesLogins);
        // A table that does not exist reads back with no columns. That differs from the expected
        // map, so a missing table also produces a failed result.
        final TableInfo _existingLogins = TableInfo.read(db, "Logins");
        if (!_infoLogins.equals(_existingLogins)) {
          // The failure text gives the table name, then the entity class stored in it, then the
          // expected and found definitions. For this table the class is CandidateData, not a class
          // named after the table.
          return new RoomOpenHelper.ValidationResult(false, "Logins(mx.com.caldalor.core.database.entity.CandidateData).\n"
                  + " Expected:\n" + _infoLogins + "\n"
                  + " Found:\n" + _existingLogins);
        }
        final HashMap<String, TableInfo.Column> _columnscategories = new HashMap<String, TableInfo.Column>(2);
        _columnscategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnscategories.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infocategories = new TableInfo("categories", _columnscategories, _foreignKeyscategories, _indicescategories);
        final TableInfo _existingcategories = TableInfo.read(db, "categories");
        if (!_infocategories.equals(_existingcategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(mx.com.caldalor.core.database.entity.Category).\n"
                  + " Expected:\n" + _infocategories + "\n"
                  + " Found:\n" + _existingcategories);
        }
        final HashMap<String, TableInfo.Column> _columnsLookupCountries = new HashMap<String, TableInfo.Column>(4);
        // The AUTOINCREMENT id is expected as INTEGER, not null, at key position 1, matching its
        // definition in createAllTables. The three text columns are expected to allow null.
        _columnsLookupCountries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLookupCountries.put("CountryID", new TableInfo.Column("CountryID", "TEXT", false, 0, null, 1));
        _columnsLookupCountries.put("CountryName", new TableInfo.Column("CountryName", "TEXT", false, 0, null, 1));
        _columnsLookupCountries.put("enUSDescription", new TableInfo.Column("enUSDescription", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLookupCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLookupCountries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLookupCountries = new TableInfo("LookupCountries", _columnsLookupCountries, _foreignKeysLookupCountries, _indicesLookupCountries);
        final TableInfo _existingLookupCountries = TableInfo.read(db, "LookupCountries");
        if (!_infoLookupCountries.equals(_existingLookupCountries)) {
          return new RoomOpenHelper.ValidationResult(false, "LookupCountries(mx.com.caldalor.core.database.entity.Country).\n"
                  + " Expected:\n" + _infoLookupCountries + "\n"
                  + " Found:\n" + _existingLookupCountries);
        }
        final HashMap<String, TableInfo.Column> _columnsLookupIdiomas = new HashMap<String, TableInfo.Column>(3);
        // ClaveIdioma is an integer key declared as NOT NULL without AUTOINCREMENT, so its values
        // must come from the inserted rows.
        _columnsLookupIdiomas.put("ClaveIdioma", new TableInfo.Column("ClaveIdioma", "INTEGER", true, 1, null, 1));
        _columnsLookupIdiomas.put("NombreEsp", new TableInfo.Column("NombreEsp", "TEXT", false, 0, null, 1));
        _columnsLookupIdiomas.put("NombreIng", new TableInfo.Column("NombreIng", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLookupIdiomas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLookupIdiomas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLookupIdiomas = new TableInfo("LookupIdiomas", _columnsLookupIdiomas, _foreignKeysLookupIdiomas, _indicesLookupIdiomas);
        final TableInfo _existingLookupIdiomas = TableInfo.read(db, "LookupIdiomas");
        if (!_infoLookupIdiomas.equals(_existingLookupIdiomas)) {
          return new RoomOpenHelper.ValidationResult(false, "LookupIdiomas(mx.com.caldalor.core.database.entity.Language).\n"
                  + " Expected:\n" + _infoLookupIdiomas + "\n"
                  + " Found:\n" + _existingLookupIdiomas);
        }
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(5);
        // LocationID is the integer primary key. The four text columns that describe a place are
        // all expected to allow null.
        _columnsLocations.put("LocationID", new TableInfo.Column("LocationID", "INTEGER", true, 1, null, 1));
        _columnsLocations.put("ContinentID", new TableInfo.Column("ContinentID", "TEXT", false, 0, null, 1));
        _columnsLocations.put("CountryID", new TableInfo.Column("CountryID", "TEXT", false, 0, null, 1));
        _columnsLocations.put("State", new TableInfo.Column("State", "TEXT", false, 0, null, 1));
        _columnsLocations.put("City", new TableInfo.Column("City", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("Locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(db, "Locations");
        if (!_infoLocations.equals(_existingLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "Locations(mx.com.caldalor.core.database.entity.Location).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // Eleven entries. Their notNull flags must match the NOT NULL markers in the Notifications
        // CREATE statement one for one, for example Body false and SendData true.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(11);
        _columnsNotifications.put("MongoID", new TableInfo.Column("MongoID", "TEXT", true, 1, null, 1));
        _columnsNotifications.put("LoginID", new TableInfo.Column("LoginID", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("Body", new TableInfo.Column("Body", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("SendData", new TableInfo.Column("SendData", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("Read", new TableInfo.Column("Read", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("Format", new TableInfo.Column("Format", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("FromName", new TableInfo.Column("FromName", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("Priority", new TableInfo.Column("Priority", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("Html", new TableInfo.Column("Html", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("Notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "Notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "Notifications(mx.com.caldalor.core.database.entity.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Preferences has a single column, DeviceId, which is also its whole primary key, so the
        // table can hold at most one row per device id.
        final HashMap<String, TableInfo.Column> _columnsPreferences = new HashMap<String, TableInfo.Column>(1);
        _columnsPreferences.put("DeviceId", new TableInfo.Column("DeviceId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferences = new TableInfo("Preferences", _columnsPreferences, _foreignKeysPreferences, _indicesPreferences);
        final TableInfo _existingPreferences = TableInfo.read(db, "Preferences");
        if (!_infoPreferences.equals(_existingPreferences)) {
          return new RoomOpenHelper.ValidationResult(false, "Preferences(mx.com.caldalor.core.database.entity.Preference).\n"
                  + " Expected:\n" + _infoPreferences + "\n"
                  + " Found:\n" + _existingPreferences);
        }
        final HashMap<String, TableInfo.Column> _columnsLookupStates = new HashMap<String, TableInfo.Column>(4);
        _columnsLookupStates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLookupStates.put("StateID", new TableInfo.Column("StateID", "TEXT", false, 0, null, 1));
        _columnsLookupStates.put("CountryID", new TableInfo.Column("CountryID", "TEXT", false, 0, null, 1));
        _columnsLookupStates.put("StateName", new TableInfo.Column("StateName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLookupStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLookupStates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLookupStates = new TableInfo("LookupStates", _columnsLookupStates, _foreignKeysLookupStates, _indicesLookupStates);
        final TableInfo _existingLookupStates = TableInfo.read(db, "LookupStates");
        if (!_infoLookupStates.equals(_existingLookupStates)) {
          return new RoomOpenHelper.ValidationResult(false, "LookupStates(mx.com.caldalor.core.database.entity.State).\n"
                  + " Expected:\n" + _infoLookupStates + "\n"
                  + " Found:\n" + _existingLookupStates);
        }
        final HashMap<String, TableInfo.Column> _columnssubcategories = new HashMap<String, TableInfo.Column>(3);
        // subcategories stores its parent id as a required text column but declares no foreign key
        // to categories, so the foreign-key set stays empty.
        _columnssubcategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnssubcategories.put("id_parent", new TableInfo.Column("id_parent", "TEXT", true, 0, null, 1));
        _columnssubcategories.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeyssubcategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicessubcategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infosubcategories = new TableInfo("subcategories", _columnssubcategories, _foreignKeyssubcategories, _indicessubcategories);
        final TableInfo _existingsubcategories = TableInfo.read(db, "subcategories");
        if (!_infosubcategories.equals(_existingsubcategories)) {
          return new RoomOpenHelper.ValidationResult(false, "subcategories(mx.com.caldalor.core.database.entity.SubCategory).\n"
                  + " Expected:\n" + _infosubcategories + "\n"
                  + " Found:\n" + _existingsubcategories);
        }
        final HashMap<String, TableInfo.Column> _columnsfacets = new HashMap<String, TableInfo.Column>(4);
        _columnsfacets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsfacets.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsfacets.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        // Columns are matched by bare name. Backtick quoting belongs only to the SQL text, so
        // order needs none here.
        _columnsfacets.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysfacets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesfacets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infofacets = new TableInfo("facets", _columnsfacets, _foreignKeysfacets, _indicesfacets);
        final TableInfo _existingfacets = TableInfo.read(db, "facets");
        if (!_infofacets.equals(_existingfacets)) {
          return new RoomOpenHelper.ValidationResult(false, "facets(mx.com.caldalor.core.database.entity.FacetsEntity).\n"
                  + " Expected:\n" + _infofacets + "\n"
                  + " Found:\n" + _existingfacets);
        }
        // Capacity 12 equals the number of recent_search columns. Only id and facets_count are
        // expected as not null.
        final HashMap<String, TableInfo.Column> _columnsrecent_search = new HashMap<String, TableInfo.Column>(12);
        _columnsrecent_search.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsrecent_search.put("key_word", new TableInfo.Column("key_word", "TEXT", false, 0, null, 1));
        _columnsrecent_search.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsrecent_search.put("place_id", new TableInfo.Column("place_id", "TEXT", false, 0, null, 1));
        _columnsrecent_search.put("location_description", new TableInfo.Column("location_description", "TEXT", false, 0, null, 1));
        _columnsrecent_search.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsrecent_search.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsrecent_search.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, 1));
        _columnsrecent_search.put("salary_description", new TableInfo.Column("salary_description", "TEXT", false, 0, null, 1));
        _columnsrecent_search.put("facets", new TableInfo.Column("facets", "TEXT", false, 0, null, 1));
        _columnsrecent_search.put("facets_description", new TableInfo.Column("facets_description", "TEXT", false, 0, null, 1));
        _columnsrecent_search.put("facets_count", new TableInfo.Column("facets_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysrecent_search = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesrecent_search = new HashSet<TableInfo.Index>(0);
        final TableInfo _inforecent_search = new TableInfo("recent_search", _columnsrecent_search, _foreignKeysrecent_search, _indicesrecent_search);
        final TableInfo _existingrecent_search = TableInfo.read(db, "recent_search");
        if (!_inforecent_search.equals(_existingrecent_search)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_search(mx.com.caldalor.core.database.entity.RecentSearchEntity).\n"
                  + " Expected:\n" + _inforecent_search + "\n"
                  + " Found:\n" + _existingrecent_search);
        }
        // Reached only when all eleven tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20de69613145952ef5d2191ec4efc0f7", "def55209b86f8af5a0f77af86127a5b8");
    // The helper configuration reuses the context and database name from Room's configuration and
    // installs the RoomOpenHelper as its callback. Every open of the file therefore passes through
    // the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The SQLite helper itself comes from the factory set in the configuration, so the SQLite
    // implementation can be changed without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Same double-checked pattern, caching a FacetsDao_Impl that is given this database.
  @Override
  public FacetsDao facetsDao() {
    if (_facetsDao != null) {
      return _facetsDao;
    } else {
      synchronized(this) {
        if(_facetsDao == null) {
          _facetsDao = new FacetsDao_Impl(this);
        }
        return _facetsDao;
      }
    }
  }

  // No auto migrations are declared, so the list is empty. Moving to another schema version must
  // go through migrations added in the builder or through destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Empty because no auto migration needs a spec class. This matches getAutoMigrations, which
  // never reads its map argument.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  // Maps each of the eleven DAO interfaces to the converter classes its implementation reports.
  // Room checks these requirements against the converters given to the builder when it sets up the
  // database.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FacetsDao.class, FacetsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CandidateDataDao.class, CandidateDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreferenceDao.class, PreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StateDao.class, StateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoryDao.class, SubCategoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Same double-checked pattern, caching a LanguageDao_Impl that is given this database.
  @Override
  public LanguageDao languageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }

  // Same double-checked pattern, caching a LocationDao_Impl that is given this database.
  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  // Same double-checked pattern, caching a NotificationDao_Impl that is given this database.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Same double-checked pattern, caching a PreferenceDao_Impl that is given this database.
  @Override
  public PreferenceDao preferenceDao() {
    if (_preferenceDao != null) {
      return _preferenceDao;
    } else {
      synchronized(this) {
        if(_preferenceDao == null) {
          _preferenceDao = new PreferenceDao_Impl(this);
        }
        return _preferenceDao;
      }
    }
  }

  // Same double-checked pattern, caching a RecentSearchDao_Impl that is given this database.
  @Override
  public RecentSearchDao recentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }

  // Same double-checked pattern, caching a StateDao_Impl that is given this database.
  @Override
  public StateDao stateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }

  // Same double-checked pattern, caching a SubCategoryDao_Impl that is given this database. It is
  // the last of the eleven accessors that share the lock on this object.
  @Override
  public SubCategoryDao subCategoryDao() {
    if (_subCategoryDao != null) {
      return _subCategoryDao;
    } else {
      synchronized(this) {
        if(_subCategoryDao == null) {
          _subCategoryDao = new SubCategoryDao_Impl(this);
        }
        return _subCategoryDao;
      }
    }
  }
}
