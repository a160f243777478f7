/*
 * Outcomes of a resume change: an error, an update, a success or a deletion carrying an optional
 * response, or Sunset with no payload.
 */
package mx.com.caldalor.core.data.resume

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.resume.UpdaterResponse

sealed class CandidateResumeResult {
    data class Error(val errors: ServiceError) : CandidateResumeResult()
    data class Updated(val response: UpdaterResponse?) : CandidateResumeResult()
    data class Success(val response: UpdaterResponse?) : CandidateResumeResult()
    data class Deleted(val response: UpdaterResponse?) : CandidateResumeResult()
    data object Sunset : CandidateResumeResult()
}
