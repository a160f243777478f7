package mx.com.caldalor.search.controller

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.core.data.recentsearch.RecentSearchRepositoryImpl
import mx.com.caldalor.core.database.dao.EntityDIModule
import mx.com.caldalor.core.model.recentsearch.RecentSearch as StoredSearch
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.search.model.RecentSearch
import mx.com.caldalor.search.model.Search

/**
 * Keeps the searches of the older results screen among the recent searches of the program (its
 * recent-search store, newest first, ten at most).
 */
class RecentSearchesManager {

    companion object {

        private val repository by lazy {
            val database = EntityDIModule.provideOccDatabase(App.appContext as Application)
            RecentSearchRepositoryImpl(
                EntityDIModule.provideRecentSearchDao(database),
                EntityDIModule.provideFacetsDao(database),
                Dispatchers.IO
            )
        }

        /**
         * Stores the search params; its place is described as the search bar shows it, or as
         * allLocations when it has none. A search opened from a recent search keeps that one's
         * place description when it still names the same place.
         */
        fun saveRecentSearch(allLocations: String, params: Search, recentSearch: RecentSearch?) {
            val placeDescription = Utils.getPreferenceString("place_desc")
            val stored = StoredSearch(
                keyWord = params.keyword,
                location = params.location,
                placeId = params.placeId,
                locationDescription = when {
                    recentSearch != null && recentSearch.placeId == params.placeId && !recentSearch.place.isNullOrEmpty() -> recentSearch.place
                    placeDescription.isNotEmpty() -> placeDescription
                    else -> allLocations
                },
                latitude = params.lat,
                longitude = params.lon,
                ratio = params.ratio,
            )
            MainScope().launch { repository.insertRecentSearch(stored).collect {} }
        }
    }
}
