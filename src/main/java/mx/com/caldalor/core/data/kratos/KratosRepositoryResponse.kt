/*
 * Models the outcomes a KratosRepository Flow emits: a loading marker, session, refresh, login and
 * form successes, Sunset, a coded error and a social form.
 */
package mx.com.caldalor.core.data.kratos

import mx.com.caldalor.core.model.kratos.SessionResponse
import mx.com.caldalor.core.model.kratos.UserInterface

sealed class KratosRepositoryResponse{
    data object Load: KratosRepositoryResponse()
    data class SuccessAuth(val data: SessionResponse): KratosRepositoryResponse()
    data object RefreshSuccess: KratosRepositoryResponse()
    data object SuccessLogin: KratosRepositoryResponse()
    data object Sunset: KratosRepositoryResponse()
    data class Error(val code: Int, val message: String): KratosRepositoryResponse()
    /**
     * Only data is required; flowId, email and exchangeCode default to empty strings.
     */
    data class SuccessForm(
        val data: UserInterface,
        val flowId: String = "",
        val email: String = "",
        val exchangeCode: String = ""
    ): KratosRepositoryResponse()
    data class SocialForm(val url: String, val cookie: String): KratosRepositoryResponse()
}
