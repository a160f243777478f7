/*
 * Two outcomes of WizardViewModel state, which the activity only logs.
 */
package mx.com.caldalor.wizard

sealed class WizardState {
    data object Saved : WizardState()

    data object NoSaved : WizardState()
}
