/*
 * Room access to the categories table: a bulk insert, where a row with an existing id replaces the
 * old one, a read of every row, and a row count.
 */
package mx.com.caldalor.helper.catalogs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CategoriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<CategoriesItem>)

    @Query("SELECT * FROM categories")
    fun getAllCategories(): List<CategoriesItem>

    @Query("SELECT COUNT(*) FROM categories")
    fun getRows(): Int?

}
