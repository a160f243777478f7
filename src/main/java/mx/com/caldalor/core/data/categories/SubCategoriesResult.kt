/*
 * Mirrors CategoriesResult for subcategories; only SuccessList carries data, and Error holds no
 * cause or message.
 */
package mx.com.caldalor.core.data.categories

import mx.com.caldalor.core.model.categories.SubcategoriesItem

sealed class SubCategoriesResult {
    data object Inserted : SubCategoriesResult()
    data class SuccessList(val subCategoriesList: List<SubcategoriesItem>) : SubCategoriesResult()
    data object Success : SubCategoriesResult()
    data object Error : SubCategoriesResult()
}
