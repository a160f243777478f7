/*
 * Outcome of a job detail load: either the possibly null detail plus login state, or a service
 * error.
 */
package mx.com.caldalor.core.data.jobad

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.jobad.JobAdDetail

sealed class JobAdDetailResult {
    data class Success(val jobAdDetail: JobAdDetail?, val isLogged: Boolean) : JobAdDetailResult()
    data class Error(val errors: ServiceError) : JobAdDetailResult()
}
