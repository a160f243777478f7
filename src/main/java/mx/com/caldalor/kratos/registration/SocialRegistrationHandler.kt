/*
 * Function object that forwards each no-argument invocation to the actions' onSocialRegistration.
 */
package mx.com.caldalor.kratos.registration

private class SocialRegistrationHandler(
    private val actions: RegistrationFormActions
) : () -> Unit {
    override fun invoke() {
        actions.onSocialRegistration()
    }
}
