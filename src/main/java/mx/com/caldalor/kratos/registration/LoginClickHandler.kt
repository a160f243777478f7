/*
 * Function object that forwards each no-argument invocation to the actions' onLoginClick.
 */
package mx.com.caldalor.kratos.registration

private class LoginClickHandler(
    private val actions: RegistrationFormActions
) : () -> Unit {
    override fun invoke() {
        actions.onLoginClick()
    }
}
