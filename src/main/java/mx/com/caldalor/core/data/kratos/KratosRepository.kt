/*
 * Declares the Kratos operations: fetching and posting login, registration and verification forms,
 * social login, and getting or refreshing tokens from Scrappy. Each method returns a Flow, which
 * callers collect to read results.
 */
package mx.com.caldalor.core.data.kratos

import kotlinx.coroutines.flow.Flow
import com.google.gson.JsonObject
import mx.com.caldalor.core.model.kratos.SessionToken

interface KratosRepository {
    fun getTokenFromScrappy(sessionToken: String, name: String, email: String) : Flow<KratosRepositoryResponse>
    fun refreshTokenFromScrappy(sessionToken: SessionToken) : Flow<KratosRepositoryResponse>

    fun fetchLoginForm(): Flow<KratosRepositoryResponse>
    fun fetchRegistrationForm(): Flow<KratosRepositoryResponse>
    fun fetchVerificationFlow(): Flow<KratosRepositoryResponse>
    /**
     * The post methods take an onError callback that accepts an Int, a second channel alongside
     * the returned Flow.
     */
    fun postLoginForm(flowId: String, form: JsonObject, onError: (Int) -> Unit): Flow<KratosRepositoryResponse>
    fun postRegistrationForm(flowId: String, form: JsonObject, onError: (Int) -> Unit): Flow<KratosRepositoryResponse>
    fun fetchVerificationForm(flowId: String): Flow<KratosRepositoryResponse>
    fun postVerificationForm(flowId: String, form: JsonObject, onError: (Int) -> Unit): Flow<KratosRepositoryResponse>
    /**
     * Omitting isRegistration passes false.
     */
    fun postSocialLogin(
        flowId: String,
        isRegistration: Boolean = false
    ): Flow<KratosRepositoryResponse>

    /**
     * Unlike the others, these two emit SuccessRepositoryState rather than
     * KratosRepositoryResponse.
     */
    fun fetchNameAndEmail(): Flow<SuccessRepositoryState>
    fun fetchUserData(): Flow<SuccessRepositoryState>
    /**
     * The url and cookie match the two fields a SocialForm response carries.
     */
    fun completeSocialLogin(
        url: String,
        cookie: String,
        exchangeCode: String,
        authCode: String
    ): Flow<KratosRepositoryResponse>

}
