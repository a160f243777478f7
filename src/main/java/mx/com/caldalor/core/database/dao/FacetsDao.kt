package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import mx.com.caldalor.core.database.entity.FacetsEntity

@Dao
interface FacetsDao {

    /**
     * The Flow emits again whenever the facets table changes.
     */
    @Query("SELECT * FROM facets ORDER BY `order` ASC")
    fun getAllFacets(): Flow<List<FacetsEntity>>

    /**
     * Same filter and order as getFacetsDescription, so the two lists pair up index by index.
     */
    @Query("SELECT value FROM facets WHERE value != '' AND id != 'RATIO' ORDER BY `order` ASC")
    fun getSearchFacets(): List<String?>

    @Query("SELECT description FROM facets WHERE value != '' AND id != 'RATIO' ORDER BY `order` ASC")
    fun getFacetsDescription(): List<String?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(facet: FacetsEntity): Long

    /**
     * REPLACE writes over a facet whose id is stored, so inserting the defaults resets every facet.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(facets: List<FacetsEntity>): List<Long>?
}
