/*
 * Outcomes emitted by the extended-info repository: catalog data, a completed submission, or a
 * service error.
 */
package mx.com.caldalor.core.data.manpower

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.lookup.LookUpResult

sealed class ExtendedInfoResult {
    data class Success(val result: LookUpResult): ExtendedInfoResult()
    data object ExtendedInfoSend: ExtendedInfoResult()
    data class Error(val errors: ServiceError): ExtendedInfoResult()
}
