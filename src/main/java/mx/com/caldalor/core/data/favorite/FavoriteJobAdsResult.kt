/*
 * Defines the closed set of outcomes that favorite job ad operations emit, so a `when` over it can
 * be exhaustive; variants carry a list, a favorite flag, a paged list, a ServiceError, or nothing.
 */
package mx.com.caldalor.core.data.favorite

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.favorite.FavoriteJobAd
import mx.com.caldalor.core.model.favorite.FavoriteJobAdList

sealed class FavoriteJobAdsResult {

    data class ListInserted(
        val list: List<FavoriteJobAd>
    ) : FavoriteJobAdsResult()

    data class JobAd(
        val isFavorite: Boolean
    ) : FavoriteJobAdsResult()

    data class Success(
        val favoriteJobAdList: FavoriteJobAdList
    ) : FavoriteJobAdsResult()

    data object Inserted : FavoriteJobAdsResult()

    data object Deleted : FavoriteJobAdsResult()

    data class Error(
        val error: ServiceError
    ) : FavoriteJobAdsResult()
}
