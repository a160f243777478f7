/*
 * Lists the outcomes the categories operations emit: Inserted, a plain Success, a SuccessList
 * carrying categories, or Error with no details.
 */
package mx.com.caldalor.core.data.categories

import mx.com.caldalor.core.model.categories.CategoriesItem

sealed class CategoriesResult {
    data object Inserted : CategoriesResult()
    data class SuccessList(val categoriesList: List<CategoriesItem>) : CategoriesResult()
    data object Success : CategoriesResult()
    data object Error : CategoriesResult()
}
