package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.com.caldalor.core.database.entity.Category

@Dao
interface CategoryDao {

    /**
     * Reads the categories table of occ.db, not the one in occdb that CategoriesDao uses.
     */
    @Query("SELECT * FROM categories")
    suspend fun getAllCategories(): List<Category>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories( list: List<Category>) : List<Long>

    /**
     * COUNT skips null id values, so an empty table gives 0.
     */
    @Query("SELECT COUNT(id) FROM categories")
    suspend fun getRows(): Int?

    @Query("DELETE FROM categories")
    suspend fun deleteAllCategories() : Int


}
