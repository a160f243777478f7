/*
 * Callbacks a registration screen raises: submitting or social sign-up for a flow id, restarting,
 * finishing, failing or leaving it, or opening terms.
 */
package mx.com.caldalor.kratos.registration

interface RegistrationActions {

    fun onSocialRegistration(
        flowId: String,
        exchangeCode: String
    )

    fun onRegistrationClick(flowId: String)

    fun onLoginClick()

    fun successRegistration()

    fun onLoadingFlow()

    fun onRestartFlow(
        reload: Boolean = false
    )

    fun onErrorRegistration()

    fun onBackClick()

    fun onTermsAndConditionsClick(type: Int)
}
