/*
 * Lists the states an education screen can be in: loading, suggestion results, saved or unsaved
 * outcomes, and resume updates or errors. Only ResumeError, ResumeUpdated and Success carry data.
 */
package mx.com.caldalor.wizard.fragment

import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.resume20.Resume

sealed class EducationState {
    data object Loading : EducationState()
    data object NoFound : EducationState()
    data object NoSaved : EducationState()
    data class ResumeError(val message: String?) : EducationState()
    data class ResumeUpdated(val resume: Resume) : EducationState()
    data object Saved : EducationState()
    data class Success(val suggests: List<EducationDataItem>) : EducationState()
}
