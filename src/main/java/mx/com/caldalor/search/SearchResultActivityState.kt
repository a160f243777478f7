/*
 * Defines a closed set of search result screen states, each either a data object with no payload
 * or a data class carrying values. Because the class is sealed, a `when` over it can cover every
 * case without an else branch.
 */
package mx.com.caldalor.search

import mx.com.caldalor.core.model.search.Facet
import mx.com.caldalor.core.model.search.Summary
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.jobads.model.ModelResultJobAd

/**
 * Represent a generic state of the search result activity
 */
sealed class SearchResultActivityState {

    data object None : SearchResultActivityState()
    data object Loading : SearchResultActivityState()
    data object InvalidSearchParams : SearchResultActivityState()
    data object NewFacet : SearchResultActivityState()
    data object SearchFromResume : SearchResultActivityState()
    data object FavoriteError : SearchResultActivityState()
    data object Sunset : SearchResultActivityState()
    data class Error(val message: String) : SearchResultActivityState()
    data class KeywordSuggest(val list: List<String>) : SearchResultActivityState()
    data class OnLocationSuggest(val list: List<LocationSuggest>) : SearchResultActivityState()
    /**
     * The position is stored as given and is not checked here against any list size.
     */
    data class FavoriteUpdated(val position: Int) : SearchResultActivityState()
    /**
     * The only state that carries results. The summary and facets may be null while the result may
     * not, and the page is stored unchecked.
     */
    data class JobAdsLoaded(
        val summary: Summary?,
        val result: ModelResultJobAd,
        val facets: List<Facet>?,
        val page: Int
    ) : SearchResultActivityState()
}
