package mx.com.caldalor.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import mx.com.caldalor.core.database.dao.CategoriesDao
import mx.com.caldalor.core.database.dao.SubCategoriesDao
import mx.com.caldalor.core.database.entity.CategoriesItem
import mx.com.caldalor.core.database.entity.Metadata
import mx.com.caldalor.core.database.entity.SubcategoriesItem

@Database(
    entities = [CategoriesItem::class, SubcategoriesItem::class, Metadata::class],
    version = 1,
    exportSchema = false
)
/**
 * Kept in its own file "occdb", so its category and subcategory rows are separate from those in
 * OccDatabase's "occ.db".
 */
abstract class CategoryDatabase : RoomDatabase() {

    abstract fun categoriesDao(): CategoriesDao

    abstract fun subcategoriesDao(): SubCategoriesDao

    companion object {

        private const val DB_NAME = "occdb"

        @Volatile
        private var instance: CategoryDatabase? = null

        /**
         * The volatile read skips the lock once built; the second check inside the lock stops two
         * racing callers from each building an instance.
         */
        fun getDatabase(context: Context): CategoryDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        /**
         * Build a database that will be used to access the local persistence database
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                CategoryDatabase::class.java,
                DB_NAME
            ).fallbackToDestructiveMigration().build()
    }
}
