/*
 * Sealed outcome of job-applies calls: a list of job ads, a list of integers, or a ServiceError.
 */
package mx.com.caldalor.core.data.myapplies

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.jobad.JobAd

sealed class JobAppliesResponse {
    data class Applies(val list: List<JobAd>) : JobAppliesResponse()
    data class ListInserted(val list: List<Int>) : JobAppliesResponse()
    data class Error(val error : ServiceError) : JobAppliesResponse()
}
