/*
 * Closed set of login session states; a when used as an expression must cover all eight.
 */
package mx.com.caldalor.kratos.login

sealed class SessionState {
    data object Loading : SessionState()
    data object Sunset : SessionState()
    /**
     * isVerified tells a verified successful login apart from an unverified one.
     */
    data class SuccessLogin(val isVerified: Boolean) : SessionState()
    data class Error(val errorId: Int) : SessionState()
    data class SocialLoginError(val errorId: Int) : SessionState()
    data object LoadFailed : SessionState()
    data object ForgotPasswordSuccess : SessionState()
    /**
     * Unlike the errorId states, this one carries text, which may be null.
     */
    data class ErrorMessage(val message: String?) : SessionState()
}
