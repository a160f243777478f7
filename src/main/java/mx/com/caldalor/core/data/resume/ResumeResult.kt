/*
 * Result of a resume update: the updated resume, or a service error.
 */
package mx.com.caldalor.core.data.resume

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.resume.Resume

sealed class ResumeResult {
    data class Updated(val resume: Resume) : ResumeResult()
    data class Error(val errors: ServiceError) : ResumeResult()
}
