/*
 * Sealed set of states for the favorite jobs screen: loading, a loaded favorites list, none, an
 * error carrying a ModelResult, or a deletion at a list position.
 */
package mx.com.caldalor.favoritesjobs.controller

import mx.com.caldalor.core.model.favorite.FavoriteJobAdList
import mx.com.caldalor.helper.modelresult.ModelResult

internal sealed class FavoriteJobsState {

    data object Loading : FavoriteJobsState()

    data class Success(
        val favoritesList: FavoriteJobAdList,
    ) : FavoriteJobsState()

    data object None : FavoriteJobsState()

    data class Error(val error: ModelResult) : FavoriteJobsState()

    /**
     * Carries only the removed entry's index, with no updated FavoriteJobAdList.
     */
    data class Deleted(
        val position: Int
    ) : FavoriteJobsState()
}
