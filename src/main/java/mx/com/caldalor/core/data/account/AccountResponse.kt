package mx.com.caldalor.core.data.account

import mx.com.caldalor.core.model.error.ServiceError

sealed class AccountResponse {
    data object Success : AccountResponse()
    data class Error(val error: ServiceError) : AccountResponse()
}
