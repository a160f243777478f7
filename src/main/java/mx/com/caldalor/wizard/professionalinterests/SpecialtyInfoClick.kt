/*
 * Binds a fixed message into a no-argument callback that passes it to actions.onInfo.
 */
package mx.com.caldalor.wizard.professionalinterests

internal class SpecialtyInfoClick(private val actions: ProfessionalActions, private val infoMessage: String):() -> Unit{
    override fun invoke() {
        actions.onInfo(infoMessage)
    }
}
