package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.com.caldalor.core.database.entity.Category

@Dao
interface CategoryDao {

    /**
     * Reads the category table, not the categories table that CategoriesDao uses.
     */
    @Query("SELECT * FROM category")
    suspend fun getAllCategories(): List<Category>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories( list: List<Category>) : List<Long>

    /**
     * COUNT skips null idArea values, so an empty table gives 0.
     */
    @Query("SELECT COUNT(idArea) FROM category")
    suspend fun getRows(): Int?

    @Query("DELETE FROM category")
    suspend fun deleteAllCategories() : Int


}
