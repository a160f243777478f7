/*
 * Closed set of states: loading, a list of job ads, a favorite outcome at a position, two error
 * kinds, and Nonce.
 */
package mx.com.caldalor.myapplies.viewmodel

import mx.com.caldalor.core.model.jobad.JobAd

/**
 * Being sealed lets a when over these states be checked for covering every case.
 */
sealed interface AppliesState {
    data object Loading : AppliesState
    data class AppliesList(val items: List<JobAd>) : AppliesState
    data class Favorite(val position: Int) : AppliesState
    data object FavoriteError : AppliesState
    data class Error(val code: String) : AppliesState
    data object Nonce : AppliesState
}
