/*
 * Callbacks the verification screen uses for navigation, form submission, code resend and
 * analytics.
 */
package mx.com.caldalor.kratos.verification

interface VerificationActions {
    fun onBackClick()
    fun onVerificationSuccess()
    fun resendCode()
    fun onSubmit()
    fun sendGTMScreen(screenName: String)
    fun reloadForm()
}
