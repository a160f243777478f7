/*
 * Reads and writes the subcategories table of the database that CategoriesDIModule builds. These
 * calls block, so they must run off the main thread.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mx.com.caldalor.core.database.entity.SubcategoriesItem

@Dao
interface SubCategoriesDao {
    /**
     * REPLACE removes any stored row with the same key before inserting, so a refreshed list
     * overwrites old entries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubCategories(list: List<SubcategoriesItem>)

    @Query("SELECT * FROM subcategories")
    fun getSubCategories() : List<SubcategoriesItem>

    /**
     * A null idParent matches nothing, because = NULL is never true, so the list comes back empty.
     */
    @Query("SELECT * FROM subcategories WHERE id_parent = :idParent")
    fun getSubCategoriesFromIdParent(idParent: String?) : List<SubcategoriesItem>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM subcategories WHERE id = :idSubcategory")
    fun getSubcategoriesById(idSubcategory: String?) : SubcategoriesItem?

    /**
     * COUNT skips null id values, so an empty table gives 0.
     */
    @Query("SELECT COUNT(id) FROM subcategories")
    fun getRows(): Int?

}
