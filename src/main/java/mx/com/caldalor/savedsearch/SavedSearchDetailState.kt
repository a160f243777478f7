/*
 * Closed set of outcomes for saved-search detail work, so a when over it must cover every subclass
 * or use else. Data objects carry no payload, while the data classes compare by their fields.
 */
package mx.com.caldalor.savedsearch

import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.savedsearch.LocationsItem
import mx.com.caldalor.core.model.savedsearch.SavedSearch
import mx.com.caldalor.core.model.suggestions.KeywordSuggest
import mx.com.caldalor.core.model.suggestions.LocationSuggest

sealed class SavedSearchDetailState {
    /**
     * Carries a string code and message, unlike the payload-free Error below.
     */
    data class SearchError(val code: String, val msg: String) : SavedSearchDetailState()

    data class LocationError(val location: LocationSuggest) : SavedSearchDetailState()

    data object Loading : SavedSearchDetailState()
    data class LocationSuggestions(val suggests: List<LocationSuggest>) : SavedSearchDetailState()
    data class KeywordSuggestion(val suggests: KeywordSuggest) : SavedSearchDetailState()
    /**
     * Pairs the chosen suggestion with its resolved LocationsItem list.
     */
    data class LocationSuccess(
            val location: LocationSuggest,
            val locations: List<LocationsItem>
    ) : SavedSearchDetailState()
    data object Error : SavedSearchDetailState()
    data object Deleted: SavedSearchDetailState()
    data object Added: SavedSearchDetailState()
    /**
     * data is nullable, so the categories can come without a SavedSearch.
     */
    data class SuccessCategories(val categoriesList: List<CategoriesItem>, val data: SavedSearch?): SavedSearchDetailState()
    data class SuccessSubCategories(val subCategoriesList: List<SubcategoriesItem>, val data: SavedSearch?): SavedSearchDetailState()
}
