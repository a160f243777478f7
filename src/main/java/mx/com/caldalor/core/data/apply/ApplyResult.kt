/*
 * Apply outcome: Success holds status and redirect url; Error holds detail and raw body.
 */
package mx.com.caldalor.core.data.apply

import mx.com.caldalor.core.model.error.ErrorDetail

sealed interface ApplyResult {
    data class Success(val code: Int, val url: String) : ApplyResult
    data class Error(val error: ErrorDetail, val plain: String) : ApplyResult
}
