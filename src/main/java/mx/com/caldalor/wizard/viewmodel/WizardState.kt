/*
 * Lists the states the wizard view model publishes: Error, Nonce, Loading, or a loaded Resume.
 */
package mx.com.caldalor.wizard.viewmodel

import mx.com.caldalor.resume20.Resume

sealed interface WizardState {
    data object Error : WizardState
    data object Nonce : WizardState
    data object Loading : WizardState
    data class ResumeLoaded(val resume: Resume) : WizardState
}
