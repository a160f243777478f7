/*
 * Defines a closed set of states for loading similar job ads and changing favorites, so a when
 * over them can be exhaustive without an else branch.
 */
package mx.com.caldalor.similars

import java.util.ArrayList
import mx.com.caldalor.jobapplying.model.SimilarJobData

sealed class ExpiredJobAdSimilarsState {

    /**
     * As data objects, the field-less states get a readable toString and equality without holding
     * any data.
     */
    data object Loading : ExpiredJobAdSimilarsState()

    data class Success(
        val jobAds: ArrayList<SimilarJobData>
    ) : ExpiredJobAdSimilarsState()

    data object Error : ExpiredJobAdSimilarsState()

    data class FavoriteInserted(
        val position: Int
    ) : ExpiredJobAdSimilarsState()

    data class FavoriteError(
        val code: String,
        val msg: String
    ) : ExpiredJobAdSimilarsState()

    data class FavoriteRemoved(
        val position: Int
    ) : ExpiredJobAdSimilarsState()

    data object Nonce : ExpiredJobAdSimilarsState()
}
