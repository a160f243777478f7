/*
 * Sealed set of session outcomes: loading, errors holding a resource id or an optional message,
 * load failure, sunset, and successful login.
 */
package mx.com.caldalor.kratos.registration

sealed class SessionState {
    data class SocialLoginError(val errorId: Int) : SessionState()
    data class Error(val errorId: Int) : SessionState()
    data class ErrorMessage(val message: String?) : SessionState()
    data object Loading : SessionState()
    data object LoadFailed : SessionState()
    data object Sunset : SessionState()
    data object SuccessLogin : SessionState()
}
