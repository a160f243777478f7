/*
 * Sends the refresh token and legacy token as JSON in a POST to the scrappy refresh endpoint, then
 * stores the returned user session in tokenPreferences. The request runs synchronously through the
 * Firebase-wrapped OkHttp call inside the flow. A non-2xx reply emits an Error with code 500. On
 * success the token is saved before RefreshSuccess is emitted.
 */
package mx.com.caldalor.core.data.kratos

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mx.com.caldalor.core.model.kratos.SessionToken
import mx.com.caldalor.core.model.kratos.SessionTokenResponse
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getOpenRequest
import java.net.HttpURLConnection

/**
 * Refresh the scrappy token and save it on preferences
 * @param sessionToken the refresh token and legacy token
 * @return [KratosRepositoryResponse.RefreshSuccess] if the refresh was properly done else [KratosRepositoryResponse.Error]
 */
fun KratosSessionRepository.refreshTokenFromScrappy(sessionToken: SessionToken): Flow<KratosRepositoryResponse> =
    flow {
        val body = mapOf(
            "refreshToken" to sessionToken.refreshToken,
            "oldLegacy" to sessionToken.token
        )
        val requestBody = network.gson().toJson(body)
        val headers = mapOf(
            "Content-Type" to "application/json"
        )
        val request = RequestDto(
            method = "POST",
            body = requestBody,
            url = "https://scrappy.app.example/api/refresh",
            headers = headers
        )
        // There is no try/catch, so an IOException from the call, or a parse failure below,
        // propagates to the collector instead of emitting an Error.
        val call = FirebasePerfOkHttpClient.execute(network.client().newCall(getOpenRequest(request)))
        if (!call.isSuccessful) {
            call.close()
            emit(KratosRepositoryResponse.Error(code = HttpURLConnection.HTTP_INTERNAL_ERROR, message = "service unavailable"))
            return@flow
        }
        val response =
            network.gson().fromJson(call.use { it.peekBody(Long.MAX_VALUE).string() }, SessionTokenResponse::class.java)
        tokenPreferences.setToken(response.user.toSessionToken())
        emit(KratosRepositoryResponse.RefreshSuccess)
    }
