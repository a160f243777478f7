/*
 * Click callback that passes the integer type it receives unchanged to onTermsAndConditionsClick.
 */
package mx.com.caldalor.kratos.registration

private class TermsClickHandler(
    private val actions: RegistrationFormActions
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        actions.onTermsAndConditionsClick(type)
    }
}
