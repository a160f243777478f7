/*
 * Handles a picked location suggestion: if the results bar holds a keyword, it is copied into the
 * saved-search keyword field, then the view model is asked to resolve the location's id.
 */
package mx.com.caldalor.savedsearches.controller

import mx.com.caldalor.core.model.suggestions.LocationSuggest

internal class LocationSuggestSelected(private val activity:SavedSearchDetailActivity):(LocationSuggest)->Unit{
    override fun invoke(location: LocationSuggest) {
        if(activity.binding.searchResultsBar.resultsKeyword.text.isNotEmpty()) {
            (activity.binding.editSavedSearchKeyword).text =
                activity.binding.searchResultsBar.resultsKeyword.text
        }
        activity.viewModel.requestLocationId(location)
    }
}
