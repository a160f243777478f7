package mx.com.caldalor.favoritesJobs.controller

import favorites.FavoritesResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each result of the favorites flow to the view model unchanged and adds no logic of its
 * own.
 */
internal class FavoritesListEmitter(private val model: FavoriteJobsViewModel) :
    FlowCollector<FavoritesResult> {

    override suspend fun  emit(value: FavoritesResult) {
        model.applyResult(value)
    }
}
