/*
 * Declares the academic-level catalog lookups, each delivered as a Flow of CatalogItem values.
 */
package mx.com.caldalor.core.data.catalogs

import kotlinx.coroutines.flow.Flow
import mx.com.caldalor.core.model.lookup.CatalogItem

interface AcademicLevelRepository {
    fun getAcademicLevelCV(): Flow<List<CatalogItem>>
    fun getAcademicLevelById(id: String): Flow<CatalogItem>
}
