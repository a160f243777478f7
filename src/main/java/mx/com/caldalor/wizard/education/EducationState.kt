/*
 * Defines a closed set of four states, two of them carrying a Resume or message text, so when
 * expressions can cover every case.
 */
package mx.com.caldalor.wizard.education

import mx.com.caldalor.core.model.resume.Resume

sealed class EducationState {
    data object Loading : EducationState()
    data object Error : EducationState()
    data class Updated(
        val resume: Resume,
    ) : EducationState()
    data class ErrorMessage(
        val message: String,
    ) : EducationState()
}
