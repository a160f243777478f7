/*
 * Sealed set of saved-search outcomes; being sealed, a when over it can cover every case without
 * an else branch.
 */
package mx.com.caldalor.savedsearch

import mx.com.caldalor.core.model.savedsearch.LocationsItem
import mx.com.caldalor.core.model.savedsearch.SavedSearch

sealed class SavedSearchState{
    data object Success:SavedSearchState()
    data object Error:SavedSearchState()
    /**
     * Pairs the location list with the SavedSearch cards in one state.
     */
    data class SuccessLocation(val location:List<LocationsItem>,val cards:ArrayList<SavedSearch>):SavedSearchState()
    /**
     * Unlike SuccessLocation, it holds cards but no location list.
     */
    data class NoFound(val cards:ArrayList<SavedSearch>):SavedSearchState()

    data object TermsAccepted:SavedSearchState()
    data object TermsError:SavedSearchState()
    data class SearchesLoaded(val list: ArrayList<SavedSearch>):SavedSearchState()

    data class SearchesError(
        val code:String,
        val msg:String
    ):SavedSearchState()
}
