package mx.com.caldalor.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.search.SearchResult
import mx.com.caldalor.core.model.favorite.FavoriteJobAd
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.search.Facet
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils

class SearchResultViewModel : ViewModel() {

    //  lastCategories search

    private fun setupLastCategories(searchResult: SearchResult.Success) {
        // The whole lookup runs inside the catch below, so a failure here only logs and leaves the
        // categories unchanged.
        viewModelScope.launch {
            try {
                var catFacet: Facet? = null
                var cFacets = searchResult.facets
                if (cFacets != null) {
                    // There is no break, so if several facets have type "CAT" the last one wins.
                    for (f in cFacets) {
                        if (f.type == "CAT") {
                            catFacet = f
                        }
                    }
                }
                if (catFacet != null) {
                    // A CAT facet with null elements throws here. The catch then logs it, and the
                    // stored fallback is skipped.
                    var ncat = catFacet!!.elements!!.size
                    // The facet is saved and shown only with 4 or more elements. With 3 or fewer,
                    // the categories saved by an earlier search are shown instead.
                    if (ncat > 3) {
                        Utils.setPreference("lastCategories", gson.toJson(catFacet))
                        setLasCategories(catFacet)
                        return@launch
                    }
                }
                // Fall back to the categories stored from a previous search
                val jSonCat = Utils.getPreferenceString("lastCategories")
                // A missing preference that comes back null throws here and is only logged.
                if (jSonCat!!.length > 0) {
                    setLasCategories(gson.fromJson(jSonCat, Facet::class.java))
                }
            } catch (e: Exception) {
                Print.e("SEARCHFlow", e.message ?: "", e.cause)
            }
        }
    }

    fun updateFavorite(isFavorite: Boolean, jobAdId: Int, position: Int, origin: String) {
        viewModelScope.launch {
            // isFavorite is the current state, so true means the tap removes the favorite. Removal
            // needs only the id on a blank JobAd.
            if (isFavorite) {
                val favoriteJobAd = FavoriteJobAd(false, false, JobAd())
                favoriteJobAd.jobAd.id = jobAdId
                removeFavorite(favoriteJobAd, position)
            } else {
                addFavorite(jobAdId, origin, position)
            }
        }
    }
}
