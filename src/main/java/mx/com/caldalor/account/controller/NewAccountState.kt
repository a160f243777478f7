/*
 * Result of an email validation: either success, or an error that carries the server's response.
 */
package mx.com.caldalor.account.controller

import mx.com.caldalor.core.model.validation.ErrorEmailResponse

sealed class NewAccountState {

    data object Success : NewAccountState()
    data class Error(
        val response: ErrorEmailResponse
    ) : NewAccountState()
}
