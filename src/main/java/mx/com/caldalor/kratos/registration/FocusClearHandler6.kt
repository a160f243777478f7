/*
 * Function object that forwards each no-argument invocation to the actions' onFocusClear.
 */
package mx.com.caldalor.kratos.registration

private class FocusClearHandler6(
    private val actions: RegistrationFormActions
) : () -> Unit {
    override fun invoke() {
        actions.onFocusClear()
    }
}
