/*
 * Suspending contract for favorite job ads keyed by Long id, with single and bulk adds and
 * removals, the bulk ones taking FavoriteJobAd lists, and Result-wrapped queries.
 */
package mx.com.caldalor.core.database.preferences

import mx.com.caldalor.core.model.favorite.FavoriteJobAd

interface FavoritesPreferences {
    suspend fun existsFavorites(): Result<Boolean>
    suspend fun isFavorite(id: Long): Result<Boolean>
    suspend fun addFavorite(id: Long)
    suspend fun addAllFavorites(jobAds: List<FavoriteJobAd>)
    suspend fun addFavoritesSR(jobAds: List<FavoriteJobAd>)
    suspend fun removeFavorite(id: Long)
    suspend fun initFavorites()
    suspend fun removeMultipleFavorites(jobAds: List<FavoriteJobAd>)
    suspend fun clear()
}
