/*
 * Outcome of a resume-visits request: Error carries a ServiceError, and Success carries the parsed
 * ResumeVisitsResult.
 */
package mx.com.caldalor.core.data.resumevisits

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.resumevisits.ResumeVisitsResult

sealed class ResumeVisitsResultState {
    data class Error(val error: ServiceError) : ResumeVisitsResultState()
    data class Success(val response: ResumeVisitsResult) : ResumeVisitsResultState()
}
