package mx.com.caldalor.search

import mx.com.caldalor.helper.catalogs.CategoriesItem

/**
 * The load of the job categories that the older results screen offers as a filter.
 */
sealed class CategoriesState {
    object Loading : CategoriesState()
    data class Success(val categories: List<CategoriesItem>) : CategoriesState()
    object Error : CategoriesState()
}
