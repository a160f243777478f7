/*
 * Closed set of UI outcomes, so a when over ApplyUIState can cover every case: a loaded result, a
 * redirect URL, terms accepted or rejected, apply success or failure, and favorite changes tied to
 * a list position.
 */
package mx.com.caldalor.jobapplying.viewmodel

import mx.com.caldalor.helper.modelresult.ModelResult

sealed class ApplyUIState {

    data class Success(
        val modelResult: ModelResult
    ) : ApplyUIState()

    data class ApplyRedirect(val url: String) : ApplyUIState()

    data object TermsAccepted : ApplyUIState()

    data object TermsError : ApplyUIState()

    data object ApplySuccess : ApplyUIState()
    data class ApplyError(val error: String, val response: String) : ApplyUIState()

    data class FavoriteInserted(val position: Int) : ApplyUIState()
    data class FavoriteRemoved(val position: Int) : ApplyUIState()
    data class FavoriteError(val code: String, val msg: String) : ApplyUIState()

}
