/*
 * Callbacks a login form raises; forgot-password defaults to an empty email.
 */
package mx.com.caldalor.kratos.login

interface LoginFormActions {
    fun onFocusClear()
    fun onLoginClick()
    fun onSocialLogin()
    fun onRegistrationClick()
    fun onForgotPasswordClick(email: String = "")
}
