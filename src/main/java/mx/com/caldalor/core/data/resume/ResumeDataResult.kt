/*
 * Result of loading a resume: either the fetched data, possibly null, or a service error.
 */
package mx.com.caldalor.core.data.resume

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.resume.ResumeData

sealed interface ResumeDataResult {
    data class Success(val response: ResumeData?) : ResumeDataResult
    data class Error(val errors: ServiceError) : ResumeDataResult
}
