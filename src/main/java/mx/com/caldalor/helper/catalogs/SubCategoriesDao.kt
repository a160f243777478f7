/*
 * Room data access for the SubcategoriesItem table: lookups by parent id or by id, a row count,
 * and a bulk insert where rows with an existing id replace the old ones.
 */
package mx.com.caldalor.helper.catalogs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SubCategoriesDao {

    /**
     * Returns every row whose idParent matches, or an empty list if none do.
     */
    @Query("SELECT * FROM SubcategoriesItem WHERE idParent = :idParent")
    fun getSubCategoriesFromIdParent(idParent: String): List<SubcategoriesItem>

    @Query("SELECT * FROM SubcategoriesItem WHERE id = :idSubcategory")
    fun getSubcategoriesById(idSubcategory: String): SubcategoriesItem

    /**
     * Counts all rows, so 0 means the table is empty.
     */
    @Query("SELECT count(*) FROM SubcategoriesItem")
    fun getRows(): Int?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubCategories(subcategories: List<SubcategoriesItem>)

}
