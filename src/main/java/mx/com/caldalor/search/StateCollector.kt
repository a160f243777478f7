/*
 * Maps each UI state from the search view model onto work on the activity: suggestion lists,
 * results, an error screen, progress, snackbars or the version sunset check. emit runs in the
 * collecting coroutine, so a branch that suspends delays every later state. NewFacet reloads page
 * 1 with the activity's origin and leaves the state as it is.
 */
package mx.com.caldalor.search

import kotlinx.coroutines.flow.FlowCollector

import com.google.android.material.snackbar.Snackbar

import mx.com.caldalor.R
import mx.com.caldalor.helpers.ValidateVersion

class StateCollector(
    private val activity: JobAdsResultActivity
) : FlowCollector<SearchResultActivityState> {

    /**
     * Every state except NewFacet, Loading and None calls resetStatus; SearchFromResume calls it
     * first, so its repeat after another empty search is seen.
     */
    override suspend fun emit(state: SearchResultActivityState) {
        when (state) {
            is SearchResultActivityState.NewFacet -> activity.viewModel.getJobAds(1, activity.origin)

            is SearchResultActivityState.KeywordSuggest -> {
                activity.updateKeywordSuggestions(state.list)
                activity.viewModel.resetStatus()
            }

            is SearchResultActivityState.OnLocationSuggest -> {
                activity.updateLocationSuggestions(state.list)
                activity.viewModel.resetStatus()
            }

            is SearchResultActivityState.JobAdsLoaded -> {
                // Results and errors both clear backToMain.
                activity.backToMain = false
                activity.showJobAdsList(state)
                activity.viewModel.resetStatus()
            }

            is SearchResultActivityState.Error -> {
                activity.backToMain = false
                activity.showErrorScreen(state.message)
                // Unlike the JobAdsLoaded branch here, the error branch hides the progress itself.
                activity.dismissProgress()
                activity.viewModel.resetStatus()
            }

            is SearchResultActivityState.Loading -> activity.showProgress()

            is SearchResultActivityState.FavoriteUpdated -> {
                // Redraws only the row at the state's position, not the whole list.
                activity.binding.searchResultsRecycler.adapter?.notifyItemChanged(state.position)
                activity.dismissProgress()
                activity.viewModel.resetStatus()
            }

            is SearchResultActivityState.FavoriteError -> {
                // Favorite and parameter errors only show a short snackbar; the list stays as it
                // was.
                Snackbar.make(activity.binding.root, R.string.fav_update_error, Snackbar.LENGTH_SHORT).show()
                activity.dismissProgress()
                activity.viewModel.resetStatus()
            }

            is SearchResultActivityState.InvalidSearchParams -> {
                Snackbar.make(activity.binding.root, R.string.invalid_search_parameters, Snackbar.LENGTH_SHORT).show()
                activity.dismissProgress()
                activity.viewModel.resetStatus()
            }

            is SearchResultActivityState.Sunset -> {
                activity.dismissProgress()
                activity.viewModel.resetStatus()
                // resetStatus runs before sunSet, so the state is already cleared whatever sunSet
                // then does.
                ValidateVersion.sunSet(activity, activity)
            }

            // Order matters: resume runs to its end, the salary facet stored, before the fields
            // are set and page 1 is fetched.
            SearchResultActivityState.SearchFromResume -> {
                activity.viewModel.resetStatus()
                // join suspends emit, so no further state is collected until the resume job ends.
                activity.viewModel.searchResume().join()
                activity.setKeywordAndLocation()
                // Page 1 is fetched with the fixed origin "search", not activity.origin as
                // NewFacet uses.
                activity.viewModel.getJobAds(1, "search")
            }

            SearchResultActivityState.None -> Unit
        }
    }
}
