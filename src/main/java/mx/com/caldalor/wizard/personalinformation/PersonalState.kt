/*
 * Outcomes the personal-information screen can show: loading, an error with or without a message,
 * an updated resume, not found, or a loaded postal-code location.
 */
package mx.com.caldalor.wizard.personalinformation

import mx.com.caldalor.core.model.resume.Resume

sealed class PersonalState {
    data object Error : PersonalState()
    data class Updated(val resume: Resume) : PersonalState()
    data class ErrorMessage(val message: String) : PersonalState()
    data object Loading : PersonalState()
    data object NoFound: PersonalState()
    data class PostalCodeLoaded(val location: String) : PersonalState()
}
