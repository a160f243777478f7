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
     * A null idParent matches no row, because SQL = never equals NULL.
     */
    @Query("SELECT * FROM subcategory WHERE idParent = :idParent")
    suspend fun getSubCategoryFromIdParent(idParent: String?) : List<SubCategory>?

    @Query("SELECT * FROM subcategory WHERE idSubcategory = :idSubcategory")
    suspend fun getSubCategoryById(idSubcategory: String?) : SubCategory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubCategory( list: List<SubCategory>)


    /**
     * Matches by primary key and does nothing when the row is missing.
     */
    @Delete
    suspend fun deleteSubCategory(subCategory: SubCategory)

    /**
     * COUNT skips null idSubcategory values, so an empty table gives 0.
     */
    @Query("SELECT COUNT(idSubcategory) FROM subcategory")
    suspend fun getRows(): Int?
}
