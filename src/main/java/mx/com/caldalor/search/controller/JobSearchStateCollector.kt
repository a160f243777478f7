/*
 * Maps each JobSearchState from the view model to the fragment method that renders it. Most
 * branches call resetState after handling; ErrorSuggestions and RecentSearchReady rely on
 * onErrorResult and startSearch to reset it, while favorite, location and keyword states leave it
 * as is. M2L and RS results fill the M2L section, and MJR results fill the MJR section.
 */
package mx.com.caldalor.search.controller

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.search.JobSearchState

class JobSearchStateCollector(private val fragment: JobSearchFragment) :
    FlowCollector<JobSearchState> {

    override suspend fun emit(value: JobSearchState) {
        when (value) {
            // Progress is shown only when an activity is attached; onJobAdError and
            // defaultLocation dismiss it.
            JobSearchState.Loading -> {
                if (fragment.activity != null)
                    (fragment.activity as MainActivity).showProgress()
            }

            is JobSearchState.Error -> {
                // The error code is turned into a user message before onJobAdError shows it.
                val message =
                    Utils.findResultMessage(value.code, fragment.context)
                fragment.onJobAdError(message)
                fragment.viewModel.resetState()
            }

            is JobSearchState.SuccessSuggestions -> {
                when (value.algorithm) {
                    Algorithm.M2L, Algorithm.RS -> fragment.validateM2LResult(value.suggestions)
                    Algorithm.MJR -> fragment.validateMRJResult(value.suggestions)
                    else -> {}
                }
                fragment.viewModel.resetState()
            }

            is JobSearchState.ErrorSuggestions -> fragment.onErrorResult(value.algorithm)
            is JobSearchState.RecentSearchesLoaded -> {
                fragment.recentSearchList = value.recentSearches.toMutableList()
                fragment.configureRecentSearches()
                fragment.viewModel.resetState()
            }

            is JobSearchState.RecentSearchReady -> fragment.startSearch(0)
            is JobSearchState.FavoriteUpdated -> {
                // Favorite changes on RS rows refresh the MJR adapter at the reported position.
                when (value.algorithm) {
                    Algorithm.M2L -> fragment.suggestionsM2LAdapter.notifyItemChanged(value.position)
                    Algorithm.RS, Algorithm.MJR -> fragment.suggestionsMJRAdapter.notifyItemChanged(value.position)
                    else -> {}
                }
            }

            is JobSearchState.LocationSuggestions -> fragment.onLocationSuggest(value.suggests)
            is JobSearchState.KeywordSuggestion -> fragment.onKeywordSuggest(value.suggests)
            is JobSearchState.ConfirmEmailSent -> {
                Utils.createSnackbar(
                    fragment.binding?.root,
                    fragment.getString(R.string.success_confirm), Snackbar.LENGTH_LONG
                ).show()
                fragment.viewModel.resetState()
            }

            is JobSearchState.ConfirmEmailError -> {
                Utils.createSnackbar(
                    fragment.binding?.root,
                    fragment.getString(R.string.error_not_send_confirm_email), Snackbar.LENGTH_LONG
                ).show()
                fragment.viewModel.resetState()
            }

            is JobSearchState.Sunset -> {
                // Sunset only hides the recommendations progress indicator.
                fragment.binding?.jobSearchRecommendationsProgress?.visibility = View.GONE
                fragment.viewModel.resetState()
            }

            else -> {}
        }
    }
}
