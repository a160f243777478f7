/*
 * Builds the Room database stored under DB_NAME and hands out its two DAOs. Each call to
 * provideCategoriesDatabase builds a new instance, and the DAO providers take that instance as
 * their argument.
 */
package mx.com.caldalor.core.database.categories

import android.app.Application
import androidx.room.Room
import mx.com.caldalor.core.database.dao.CategoriesDao
import mx.com.caldalor.core.database.dao.SubCategoriesDao

object CategoriesDIModule {
    private const val DB_NAME = "occdb"

    fun provideCategoriesDao(categoriesDatabase: CategoriesDatabase): CategoriesDao = categoriesDatabase.categoriesDao()

    fun provideSubCategoriesDao(categoriesDatabase: CategoriesDatabase): SubCategoriesDao = categoriesDatabase.subcategoriesDao()

    fun provideCategoriesDatabase(application: Application) : CategoriesDatabase{
        // When the stored schema version differs and no migration exists,
        // fallbackToDestructiveMigration drops and recreates the tables instead of failing.
        return Room.databaseBuilder(application,
            CategoriesDatabase::class.java,
            DB_NAME
        ).fallbackToDestructiveMigration().build()
    }
}
