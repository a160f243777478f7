package mx.com.caldalor.core.database.categories

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import mx.com.caldalor.core.database.dao.CategoriesDao
import mx.com.caldalor.core.database.dao.SubCategoriesDao
import mx.com.caldalor.core.database.entity.CategoriesItem
import mx.com.caldalor.core.database.entity.SubcategoriesItem

/**
 * Changing either entity's schema needs a version bump. The builder adds no migrations and falls
 * back to rebuilding an older file, whose rows are downloaded again.
 */
@Database(
    entities = [CategoriesItem::class, SubcategoriesItem::class],
    version = 2
)
/**
 * ListConverter applies to every entity and DAO in this database.
 */
@TypeConverters(ListConverter::class)
abstract class CategoriesDatabase : RoomDatabase(){
    abstract fun categoriesDao(): CategoriesDao
    abstract fun subcategoriesDao(): SubCategoriesDao
}
