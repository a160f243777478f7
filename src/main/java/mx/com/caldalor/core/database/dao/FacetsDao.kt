package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import mx.com.caldalor.core.database.entity.FacetsEntity

@Dao
interface FacetsDao {

    /**
     * The Flow emits again whenever the facets table changes.
     */
    @Query("SELECT * FROM facets")
    fun getAllFacets(): Flow<List<FacetsEntity>>

    /**
     * Without ORDER BY, row order is not defined. Keep that in mind before pairing this result
     * with getFacetsDescription.
     */
    @Query("SELECT slot FROM facets")
    fun getSearchFacets(): List<String?>

    @Query("SELECT description FROM facets")
    fun getFacetsDescription(): List<String?>

    @Insert
    fun insert(facet: FacetsEntity): Long

    /**
     * A plain insert aborts the whole batch on a key conflict.
     */
    @Insert
    fun insertAll(facets: List<FacetsEntity>): List<Long>?
}
