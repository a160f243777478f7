/*
 * Contract for favorite job ad operations; each returns a Flow of FavoriteJobAdsResult that
 * callers collect and branch on.
 */
package mx.com.caldalor.core.data.favorite

import kotlinx.coroutines.flow.Flow

import mx.com.caldalor.core.model.favorite.FavoriteJobAd

interface FavoriteRepository {
    fun getFavoriteList(page: Int): Flow<FavoriteJobAdsResult>
    fun getFavoritesAndInsert(): Flow<FavoriteJobAdsResult>
    fun isFavorite(jobId: Int): Flow<FavoriteJobAdsResult>
    fun addFavorite(jobId: Int): Flow<FavoriteJobAdsResult>
    fun removeFavorite(id: Int): Flow<FavoriteJobAdsResult>
    /**
     * Takes whole FavoriteJobAd objects rather than plain ids, unlike removeFavorite.
     */
    fun removeFavorites(ids: Array<FavoriteJobAd>): Flow<FavoriteJobAdsResult>
}
