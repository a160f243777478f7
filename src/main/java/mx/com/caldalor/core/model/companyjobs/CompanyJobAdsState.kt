/*
 * Lists, as a sealed set, the states for loading a list of Vacant ads, updating a favorite and
 * accepting terms, so an exhaustive when must handle each one.
 */
package mx.com.caldalor.core.model.companyjobs

import java.util.ArrayList

import mx.com.caldalor.core.model.jobad.Vacant

sealed interface CompanyJobAdsState {
    data object Loading : CompanyJobAdsState
    data object Nonce : CompanyJobAdsState
    data class Success(val ads: ArrayList<Vacant>): CompanyJobAdsState
    data class Error(val errorCode: String, val errorMessage: String): CompanyJobAdsState
    /**
     * position is carried as given; nothing here checks it against any ads list.
     */
    data class FavoriteUpdated(val position: Int): CompanyJobAdsState
    data object FavoriteError: CompanyJobAdsState
    data object TermsAccepted: CompanyJobAdsState
    data object TermsError: CompanyJobAdsState
}
