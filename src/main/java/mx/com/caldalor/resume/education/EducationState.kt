/*
 * Lists the education view's states as a sealed hierarchy: loading, suggestions found or none, an
 * updated resume, an update error, or an alert with an Int message.
 */
package mx.com.caldalor.resume.education

import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.resume20.Resume

/**
 * The states that the resume view can be
 */
sealed class EducationState {
    data object ResumeUpdatedError : EducationState()
    data object Loading : EducationState()
    data object NoFound : EducationState()
    data class Success(val suggests: List<EducationDataItem>) : EducationState()
    data class ResumeUpdated(val resume: Resume) : EducationState()
    data class ShowAlert(val msg: Int) : EducationState()
}
