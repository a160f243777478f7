/*
 * Function object that forwards each no-argument invocation to the actions' onRegistrationClick.
 */
package mx.com.caldalor.kratos.registration

private class RegistrationClickHandler(
    private val actions: RegistrationFormActions
) : () -> Unit {
    override fun invoke() {
        actions.onRegistrationClick()
    }
}
