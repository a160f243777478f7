/*
 * Outcome of email validation: either plain success or an error carrying the service's parsed
 * ErrorEmailResponse.
 */
package mx.com.caldalor.core.data.validation

import mx.com.caldalor.core.model.validation.ErrorEmailResponse

sealed class ValidationResult {
    data object Success : ValidationResult()
    data class Error(val response: ErrorEmailResponse) : ValidationResult()
}
