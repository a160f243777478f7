/*
 * Declares the callbacks a login flow implementer must supply for navigation, outcomes and
 * restarts.
 */
package mx.com.caldalor.kratos.login

interface LoginActions {
    fun onBackClick()
    fun successLogin()
    fun successLoginUnverified()
    fun onSearchClick()
    fun onLoadingFlow()
    fun onLoginClick(flowId: String)
    fun onErrorLogin()
    fun onSocialLogin(flowId: String, exchangeCode: String)
    fun onForgotPasswordClick(mail:String)
    fun forgotPasswordScreen()
    fun onRegistrationClick()
    /**
     * Callers that leave out reload pass false.
     */
    fun onRestartFlow(reload: Boolean = false)
}
