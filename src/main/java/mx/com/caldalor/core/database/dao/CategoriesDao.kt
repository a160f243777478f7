package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.com.caldalor.core.database.entity.CategoriesItem

@Dao
interface CategoriesDao {
    /**
     * REPLACE deletes and reinserts on a key conflict, so reloading the same list refreshes rows
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(list: List<CategoriesItem>)

    @Query("SELECT * FROM categories")
    fun getAllCategories(): List<CategoriesItem>

    /**
     * COUNT skips null id values and gives 0 on an empty table.
     */
    @Query("SELECT COUNT(id) FROM categories")
    fun getRows(): Int?
}
