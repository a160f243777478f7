/*
 * Collects favorite job ads results from a flow and hands each one, unchanged, to the view model's
 * applyResult.
 */
package mx.com.caldalor.favoritesjobs.controller

import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesListEmitter(private val model: FavoriteJobsViewModel) :
    FlowCollector<FavoriteJobAdsResult> {

    override suspend fun  emit(value: FavoriteJobAdsResult) {
        model.applyResult(value)
    }
}
