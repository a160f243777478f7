/*
 * Declares category and subcategory operations as Flows of CategoriesResult or
 * SubCategoriesResult. The two set methods take an Int resource, and the rest fetch lists, with
 * subcategories filterable by one id or by a list of ids.
 */
package mx.com.caldalor.core.data.categories

import kotlinx.coroutines.flow.Flow

interface CategoriesRepository {
    fun setDataCategories(resource: Int): Flow<CategoriesResult>
    fun getListOfCategories(): Flow<CategoriesResult>
    fun getCategories(): Flow<CategoriesResult>
    fun getCategoriesFromLKP(): Flow<CategoriesResult>
    fun setDataSubCategories(resource: Int): Flow<SubCategoriesResult>
    fun getListOfSubCategories(id: String): Flow<SubCategoriesResult>
    fun getListOfSubCategoryById(ids: List<String>): Flow<SubCategoriesResult>
    fun getSubCategories(): Flow<SubCategoriesResult>
    fun getSubCategoriesFromLKP(): Flow<SubCategoriesResult>
    fun getSubCategoriesById(id: String): Flow<SubCategoriesResult>
}
