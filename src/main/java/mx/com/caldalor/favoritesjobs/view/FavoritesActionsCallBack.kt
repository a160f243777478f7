/*
 * Callbacks through which the favorites view reports user actions; per-item callbacks receive the
 * FavoriteJobAd, and three of them also receive its list position.
 */
package mx.com.caldalor.favoritesjobs.view

import mx.com.caldalor.core.model.favorite.FavoriteJobAd

interface FavoritesActionsCallBack {
    fun onViewMoreClick()
    fun onFavoriteClick(favorite: FavoriteJobAd, position: Int)
    fun onApplyClick(favorite: FavoriteJobAd, position: Int)
    fun onAdClick(favorite: FavoriteJobAd, position: Int)
    fun onShareClick(favorite: FavoriteJobAd)
    fun onItemSelected(favorite: FavoriteJobAd)
}
