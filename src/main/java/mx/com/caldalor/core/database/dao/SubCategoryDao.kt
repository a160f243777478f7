/*
 * Reads, replaces and deletes SubCategory rows of a subcategories table through suspend calls.
 * Lookups by parent or by id find nothing for a null argument, since = NULL never matches in SQL.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.com.caldalor.core.database.entity.SubCategory

@Dao
interface SubCategoryDao {

    /**
     * Returns an empty list when the parent has no children.
     */
    @Query("SELECT * FROM subcategories WHERE id_parent = :idParent")
    suspend fun getSubCategoryFromIdParent(idParent: String?) : List<SubCategory>?

    @Query("SELECT * FROM subcategories WHERE id = :idSubcategory")
    suspend fun getSubCategoryById(idSubcategory: String?) : SubCategory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubCategory( list: List<SubCategory>)


    /**
     * Matches by primary key only, so passing a row that is not stored changes nothing.
     */
    @Delete
    suspend fun deleteSubCategory(subCategory: SubCategory)

    /**
     * COUNT skips null id values, so an empty table gives 0.
     */
    @Query("SELECT COUNT(id) FROM subcategories")
    suspend fun getRows(): Int?
}
