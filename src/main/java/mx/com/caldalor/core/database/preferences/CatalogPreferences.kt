/*
 * Suspending contract for cached catalog data: a list of salary range Elements that can be looked
 * up by string id, plus stored version strings for categories and subcategories.
 */
package mx.com.caldalor.core.database.preferences

import mx.com.caldalor.core.model.search.Element

interface CatalogPreferences {
    suspend fun initSalaryRanges()
    suspend fun clearSalaryRange()
    suspend fun setSalaryRanges(elements: List<Element>)
    suspend fun getSalaryRanges(): Result<List<Element>>
    suspend fun getSalaryRangeById(id: String): Result<Element?>
    suspend fun getCategoriesVersion(): Result<String?>
    suspend fun setCategoriesVersion(version: String)
    suspend fun getSubCategoriesVersion(): Result<String?>
    suspend fun setSubCategoriesVersion(version: String)

}
