/*
 * Models a job search screen's possible outcomes as one closed set: loading, results, suggestion
 * lists, errors, recent searches and email confirmation results. Because the class is sealed, a
 * `when` over a JobSearchState can cover every subclass without an else branch.
 */
package mx.com.caldalor.search

import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.model.search.Summary
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.model.suggestions.KeywordSuggest
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.jobads.model.ModelResultJobAd

sealed class JobSearchState {

    data object Loading: JobSearchState()

    /**
     * The summary is nullable, so a successful result can arrive without one.
     */
    data class Success(val summary: Summary?, val result: ModelResultJobAd) : JobSearchState()

    /**
     * Both this success case and ErrorSuggestions carry the Algorithm, so either outcome names its
     * suggestion algorithm.
     */
    data class SuccessSuggestions(val suggestions: List<Vacant>, val algorithm: Algorithm) :
        JobSearchState()

    data class Error(val code: String) : JobSearchState()

    data object Sunset : JobSearchState()

    data class LocationSuggestions(
        val suggests: List<LocationSuggest>
    ) : JobSearchState()

    data class ErrorSuggestions(val algorithm: Algorithm) : JobSearchState()

    data class KeywordSuggestion(val suggests: KeywordSuggest) : JobSearchState()

    /**
     * Also keyed by Algorithm, alongside an Int position.
     */
    data class FavoriteUpdated(val position: Int, val algorithm: Algorithm) : JobSearchState()

    data class RecentSearchesLoaded(val recentSearches: List<RecentSearch>) : JobSearchState()

    data object ConfirmEmailError : JobSearchState()

    data object ConfirmEmailSent : JobSearchState()

    data object RecentSearchReady : JobSearchState()
}
