/*
 * Room database holding the categories and subcategories tables, handed out as one shared instance
 * per process by getDatabase, which builds it lazily under a lock.
 */
package mx.com.caldalor.helper.catalogs

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CategoriesItem::class, SubcategoriesItem::class], version = 1, exportSchema = false)
abstract class CategoriesDatabase: RoomDatabase() {

    abstract fun categoriesDao(): CategoriesDao

    abstract fun subcategoriesDao(): SubCategoriesDao

    companion object {

    /*
         volatile so that the instance written by one thread is seen by all others
     */
        @Volatile private var instance: CategoriesDatabase? = null

        private const val DB_NAME = "occdb"

        /**
         * Double-checked locking: the unlocked read serves the common case, and the second read
         * inside synchronized stops two threads that both saw null from building two databases;
         * the first caller's context is the one used to build it.
         */
        fun getDatabase(context: Context): CategoriesDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, CategoriesDatabase::class.java, DB_NAME)
                .allowMainThreadQueries()
                .build()

    }
}
