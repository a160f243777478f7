/*
 * Defines the Room database kept in the file "occ.db", which holds eleven entity tables and
 * exposes eleven DAO accessors through one shared instance per process. Callers go through
 * getInstance, which builds the database once with destructive fallback and caches it in a
 * volatile field guarded by the companion object's lock. The companion also holds a 14-to-15
 * Migration whose migrate method rebuilds seven tables one after another, each helper following
 * the same create, copy, drop and rename sequence. Each helper touches only its own pair of
 * tables, so the helpers do not depend on one another's order.
 */
package mx.com.caldalor.core.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import mx.com.caldalor.core.database.dao.CandidateDataDao
import mx.com.caldalor.core.database.dao.CategoryDao
import mx.com.caldalor.core.database.dao.CountryDao
import mx.com.caldalor.core.database.dao.FacetsDao
import mx.com.caldalor.core.database.dao.LanguageDao
import mx.com.caldalor.core.database.dao.LocationDao
import mx.com.caldalor.core.database.dao.NotificationDao
import mx.com.caldalor.core.database.dao.PreferenceDao
import mx.com.caldalor.core.database.dao.RecentSearchDao
import mx.com.caldalor.core.database.dao.StateDao
import mx.com.caldalor.core.database.dao.SubCategoryDao
import mx.com.caldalor.core.database.entity.CandidateData
import mx.com.caldalor.core.database.entity.Category
import mx.com.caldalor.core.database.entity.Country
import mx.com.caldalor.core.database.entity.FacetsEntity
import mx.com.caldalor.core.database.entity.Language
import mx.com.caldalor.core.database.entity.Location
import mx.com.caldalor.core.database.entity.Notification
import mx.com.caldalor.core.database.entity.Preference
import mx.com.caldalor.core.database.entity.RecentSearchEntity
import mx.com.caldalor.core.database.entity.State
import mx.com.caldalor.core.database.entity.SubCategory

/**
 * This list decides which tables Room creates and checks; changing an entity needs the version
 * raised above 15, and with exportSchema false Room writes no schema JSON to compare against.
 */
@Database(
    entities = [CandidateData::class, Category::class, Country::class, FacetsEntity::class,
        Language::class, Location::class, Notification::class, Preference::class,
        RecentSearchEntity::class, State::class, SubCategory::class],
    version = 15,
    exportSchema = false)
/**
 * Room generates the concrete subclass at build time and supplies the abstract DAO accessors, so
 * callers should obtain the object only through getInstance.
 */
abstract class OccDatabase : RoomDatabase() {

    /**
     * Each accessor returns a DAO from Room's generated code, and its queries run against this
     * same database file.
     */
    abstract fun candidateDataDao(): CandidateDataDao

    abstract fun categoryDao(): CategoryDao

    abstract fun countryDao(): CountryDao

    abstract fun facetsDao(): FacetsDao

    abstract fun languageDao(): LanguageDao

    abstract fun locationDao(): LocationDao

    abstract fun notificationDao(): NotificationDao

    abstract fun preferenceDao(): PreferenceDao

    abstract fun recentSearchDao(): RecentSearchDao

    abstract fun stateDao(): StateDao

    abstract fun subCategoryDao(): SubCategoryDao

    companion object {

        /**
         * This is a file name inside the app's database directory; it differs from
         * CategoryDatabase's "occdb", so the two databases never share tables.
         */
        private const val DATABASE_NAME = "occ.db"

        @Volatile
        private var INSTANCE: OccDatabase? = null

        /**
         * This uses double-checked locking: the fast path returns the cached instance without
         * locking, and only a null sees a caller enter synchronized on the companion object. Only
         * the application from the first successful call is used, and later arguments are ignored.
         */
        fun getInstance(application: Application): OccDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases: the first builds and stores it, and the second finds it
                // set. Because of fallbackToDestructiveMigration, when Room has no migration path
                // from the file's version to 15 it drops and recreates the tables, and their rows
                // are lost.
                INSTANCE ?: buildDatabase(application).also { INSTANCE = it }
            }

        /**
         * Build a database that will be used to access the local persistence database
         */
        private fun buildDatabase(application: Application) =
            Room.databaseBuilder(application, OccDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()

        /*
         * Migration from version 14 to 15
         */
        private val MIGRATION = object : Migration(14, 15) {
            // Rebuilds seven tables in turn on the same connection; if any statement throws, the
            // helpers after it are not reached.
            override fun migrate(database: SupportSQLiteDatabase) {
                migrateCandidateData(database)
                migrateCountry(database)
                migrateLanguage(database)
                migrateLocation(database)
                migrateNotification(database)
                migratePreference(database)
                migrateState(database)
            }
        }

        private fun migrateChat(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                CREATE TABLE NewChatsList(
                'ChatId' TEXT PRIMARY KEY NOT NULL,
                'LoginId' TEXT NOT NULL,
                'MessageFrom' TEXT NOT NULL,
                'MessageFromCompany' TEXT NOT NULL,
                'LastMessage' TEXT,
                'LastMessageDate' TEXT NOT NULL,
                'UnreadMessages' INTEGER NOT NULL DEFAULT 0,
                'Finalized' INTEGER NOT NULL DEFAULT 0,
                'FinalizedDate' TEXT);
                """.trimIndent()
            )

            database.execSQL(
                """
                INSERT INTO NewChatsList(chatId, loginId, messageFrom, messageFromCompany, lastMessage, lastMessageDate,
                unreadMessages, finalized, finalizedDate)
                SELECT chatId, loginId, messageFrom, messageFromCompany, lastMessage, lastMessageDate,
                unreadMessages, finalized, finalizedDate
                FROM ChatsList;
                """.trimIndent()
            )

            database.execSQL("DROP TABLE ChatsList;")

            database.execSQL(
                """
                ALTER TABLE 'NewChatsList'
                RENAME TO 'ChatsList';
                """.trimIndent()
            )
        }

        private fun migrateMessage(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                CREATE TABLE NewChats(
                'MessageId' TEXT PRIMARY KEY NOT NULL,
                'ChatId' TEXT NOT NULL,
                'Message' TEXT NOT NULL,
                'MessageDate' TEXT NOT NULL,
                'MessageType' TEXT NOT NULL);
                """.trimIndent()
            )

            database.execSQL(
                """
                INSERT INTO NewChats(messageId, chatId, message, messageDate, messageType)
                SELECT messageId, chatId, message, messageDate, messageType
                FROM Chats;
                """.trimIndent()
            )

            database.execSQL("DROP TABLE Chats;")

            database.execSQL(
                """
                ALTER TABLE 'NewChats'
                RENAME TO 'Chats';
                """.trimIndent()
            )
        }

        /**
         * SQLite's ALTER TABLE cannot change a column's type or constraints, so every helper
         * creates the new shape under a temporary name, copies the rows, drops the old table and
         * renames the copy to the old name.
         */
        private fun migrateCandidateData(database: SupportSQLiteDatabase) {
            // LoginDisabled, Logged, DResumeId and NewAccountToken are NOT NULL with no DEFAULT,
            // so an old row holding NULL in any of them makes the copy below fail with a
            // constraint error.
            database.execSQL(
                """
                CREATE TABLE NewLogins(
                'LoginID' TEXT PRIMARY KEY NOT NULL,
                'Name' TEXT,
                'LoginDisabled' INTEGER NOT NULL,
                'EmailAddress' TEXT,
                'ValidEmail' INTEGER,
                'ReceiveEmail' INTEGER,
                'Logged' INTEGER NOT NULL,
                'Token' TEXT,
                'DResumeId' INTEGER NOT NULL,
                'NewAccountToken' INTEGER NOT NULL);
                """.trimIndent()
            )

            // The lower-case names match the capitalised ones in the CREATE because SQLite
            // compares identifiers case-insensitively, and each SELECT column fills the INSERT
            // column at the same position. A duplicate loginID would break the primary key and
            // abort the insert.
            database.execSQL(
                """
                INSERT INTO NewLogins(loginID,name,loginDisabled,emailAddress,validEmail,receiveEmail,
                logged,token,dResumeId,newAccountToken)
                SELECT loginID,name,loginDisabled,emailAddress,validEmail,receiveEmail,logged,token,
                dResumeId,newAccountToken
                FROM Logins;
                """.trimIndent()
            )

            // The drop must come before the rename, since renaming to Logins fails while a table
            // with that name still exists.
            database.execSQL("DROP TABLE Logins;")

            // From here on, queries that name Logins see the rebuilt table with the copied rows.
            database.execSQL(
                """
                ALTER TABLE 'NewLogins'
                RENAME TO 'Logins';
                """.trimIndent()
            )
        }

        private fun migrateCountry(database: SupportSQLiteDatabase) {
            // id is a new surrogate key; the only columns carried over are CountryID, CountryName
            // and enUSDescription, all nullable.
            database.execSQL(
                """
                CREATE TABLE NewLookupCountries(
                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                'CountryID' TEXT,
                'CountryName' TEXT,
                'enUSDescription' TEXT);
                """.trimIndent()
            )

            // id is left out of both lists, so SQLite assigns it: in the empty new table, three
            // copied rows get ids 1, 2 and 3 in whatever order the SELECT returns them, which is
            // unspecified without ORDER BY.
            database.execSQL(
                """
                INSERT INTO NewLookupCountries(countryID,countryName,enUSDescription)
                SELECT countryID,countryName,enUSDescription
                FROM LookupCountries;
                """.trimIndent()
            )

            // The old name has to be free before the rename below can reuse it.
            database.execSQL("DROP TABLE LookupCountries;")

            database.execSQL(
                """
                ALTER TABLE 'NewLookupCountries'
                RENAME TO 'LookupCountries';
                """.trimIndent()
            )
        }

        private fun migrateInterestArea(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                CREATE TABLE NewLookupAreasInteres(
                'idAreasInteres' INTEGER PRIMARY KEY NOT NULL,
                'Description' TEXT,
                'EnglishDescription' TEXT);
                """.trimIndent()
            )

            database.execSQL(
                """
                INSERT INTO NewLookupAreasInteres(idAreasInteres,description,englishDescription)
                SELECT idAreasInteres,description,englishDescription
                FROM LookupAreasInteres;
                """.trimIndent()
            )

            database.execSQL("DROP TABLE LookupAreasInteres;")

            database.execSQL(
                """
                ALTER TABLE 'NewLookupAreasInteres'
                RENAME TO 'LookupAreasInteres';
                """.trimIndent()
            )
        }

        private fun migrateInterestSubArea(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                CREATE TABLE NewLookupSubAreasInteres(
                'SubAreaInteresId' INTEGER PRIMARY KEY NOT NULL,
                'AreaInteresId' INTEGER,
                'Description' TEXT,
                'EnglishDescription' TEXT);
                """.trimIndent()
            )

            database.execSQL(
                """
                INSERT INTO NewLookupSubAreasInteres(subAreaInteresId, areaInteresId, description, englishDescription)
                SELECT subAreaInteresId, areaInteresId, description, englishDescription
                FROM LookupSubAreasInteres;
                """.trimIndent()
            )

            database.execSQL("DROP TABLE LookupSubAreasInteres;")

            database.execSQL(
                """
                ALTER TABLE 'NewLookupSubAreasInteres'
                RENAME TO 'LookupSubAreasInteres';
                """.trimIndent()
            )
        }

        private fun migrateLanguage(database: SupportSQLiteDatabase) {
            // ClaveIdioma is an INTEGER PRIMARY KEY and so becomes the rowid alias; copied values
            // keep their numbers, and two old rows sharing one would abort the copy.
            database.execSQL(
                """
                CREATE TABLE NewLookupIdiomas(
                'ClaveIdioma' INTEGER PRIMARY KEY NOT NULL,
                'NombreEsp' TEXT,
                'NombreIng' TEXT);
                """.trimIndent()
            )

            database.execSQL(
                """
                INSERT INTO NewLookupIdiomas(claveIdioma, nombreEsp, nombreIng)
                SELECT claveIdioma, nombreEsp, nombreIng
                FROM LookupIdiomas;
                """.trimIndent()
            )

            // The drop comes before the rename so that the name LookupIdiomas is free.
            database.execSQL("DROP TABLE LookupIdiomas;")

            database.execSQL(
                """
                ALTER TABLE 'NewLookupIdiomas'
                RENAME TO 'LookupIdiomas';
                """.trimIndent()
            )
        }

        private fun migrateLocation(database: SupportSQLiteDatabase) {
            // LocationID is an INTEGER PRIMARY KEY, while the continent, country, state and city
            // columns stay nullable text.
            database.execSQL(
                """
                CREATE TABLE NewLocations (
                'LocationID' INTEGER PRIMARY KEY NOT NULL,
                'ContinentID' TEXT,
                'CountryID' TEXT,
                'State' TEXT,
                'City' TEXT);
                """.trimIndent()
            )

            // Every old row keeps its LocationID, so the copy aborts if two rows share an id.
            database.execSQL(
                """
                INSERT INTO NewLocations(locationId,continentID,countryID,state,city)
                SELECT locationId,continentID,countryID,state,city
                FROM Locations;
                """.trimIndent()
            )

            // Locations must be gone before NewLocations can take its name.
            database.execSQL("DROP TABLE Locations;")

            database.execSQL(
                """
                ALTER TABLE 'NewLocations'
                RENAME TO 'Locations';
                """.trimIndent()
            )
        }

        private fun migrateNotification(database: SupportSQLiteDatabase) {
            // LoginID, Title, SendData, Read and Priority are NOT NULL with no DEFAULT, so an old
            // row with NULL in any of them makes the copy fail.
            database.execSQL(
                """
                CREATE TABLE NewNotifications(
                'MongoID' TEXT PRIMARY KEY NOT NULL,
                'LoginID' TEXT NOT NULL,
                'Title' TEXT NOT NULL,
                'Body' TEXT,
                'SendData' TEXT NOT NULL,
                'Read' INTEGER NOT NULL,
                'Type' TEXT,
                'Format' TEXT,
                'FromName' TEXT,
                'Priority' INTEGER NOT NULL,
                'Html' TEXT);
                """.trimIndent()
            )

            // All eleven columns are listed in the same order on both sides, so each value lands
            // in the column of the same name; a repeated mongoId aborts the insert.
            database.execSQL(
                """
                INSERT INTO NewNotifications(mongoId,loginID,title,body,sendData,read,type,format,fromName,priority,html)
                SELECT mongoId,loginID,title,body,sendData,read,type,format,fromName,priority,html
                FROM Notifications;
                """.trimIndent()
            )

            // The drop runs before the rename so that the name Notifications is free.
            database.execSQL("DROP TABLE Notifications;")

            database.execSQL(
                """
                ALTER TABLE 'NewNotifications'
                RENAME TO 'Notifications';
                """.trimIndent()
            )
        }

        private fun migratePreference(database: SupportSQLiteDatabase) {
            // The table is reduced to a single DeviceId column that is also its primary key.
            database.execSQL(
                """
                CREATE TABLE NewPreferences('DeviceId' TEXT PRIMARY KEY NOT NULL);
                """.trimIndent()
            )

            // Only deviceId is copied, so no other column the old table had survives the drop; a
            // repeated deviceId aborts the insert.
            database.execSQL(
                """
                INSERT INTO NewPreferences(deviceId)
                SELECT deviceId
                FROM Preferences;
                """.trimIndent()
            )

            // Preferences must be removed before the rename can reuse its name.
            database.execSQL("DROP TABLE Preferences;")

            database.execSQL(
                """
                ALTER TABLE 'NewPreferences'
                RENAME TO 'Preferences';
                """.trimIndent()
            )
        }

        private fun migrateState(database: SupportSQLiteDatabase) {
            // As with LookupCountries, id is a fresh surrogate key and the copied columns stay
            // nullable.
            database.execSQL(
                """
                CREATE TABLE NewLookupStates(
                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                'CountryID' TEXT,
                'StateID' TEXT,
                'StateName' TEXT);
                """.trimIndent()
            )

            // Ids are assigned anew rather than copied: an old table with 50 rows yields ids 1 to
            // 50 in the new one.
            database.execSQL(
                """
                INSERT INTO NewLookupStates(countryID,stateID,stateName)
                SELECT countryID,stateID,stateName
                FROM LookupStates;
                """.trimIndent()
            )

            // The old table is dropped first so that the rename below succeeds.
            database.execSQL("DROP TABLE LookupStates;")

            // After this, LookupStates holds the copied rows under the new column definitions.
            database.execSQL(
                """
                ALTER TABLE 'NewLookupStates'
                RENAME TO 'LookupStates';
                """.trimIndent()
            )
        }
    }
}
