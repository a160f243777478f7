/*
 * No-argument callbacks a registration form raises, plus an Int terms type.
 */
package mx.com.caldalor.kratos.registration

interface RegistrationFormActions {

    fun onRegistrationClick()

    fun onSocialRegistration()

    fun onLoginClick()

    fun onFocusClear()

    fun onTermsAndConditionsClick(type: Int)
}
