/*
 * Starts a Google OIDC sign-in or registration through kratosClient and turns the reply into
 * exactly one Flow emission. Both branches send the same form body, and only the endpoint differs.
 * A 422 reply is the expected outcome: its error body gives the redirect URL and its Set-Cookie
 * headers give the continuity cookie, and both go into a SocialForm. Every other status, and any
 * exception, emits an Error with code 0.
 */
package mx.com.caldalor.core.data.kratos

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mx.com.caldalor.core.model.kratos.SessionResponse
import mx.com.caldalor.core.network.utils.HttpCodes

/**
 * Get the URL of the social controller with all the params needed
 * @param isRegistration indicates if a url should be generated for Register or Sign in with Social
 * @param flowId the flowId to continue with the social login or register
 * @return [KratosRepositoryResponse.SocialForm] if error [KratosRepositoryResponse.Error]
 */
fun KratosSessionRepository.postSocialLogin(
    isRegistration: Boolean,
    flowId: String
): Flow<KratosRepositoryResponse> = flow {
    try {
        val response = if (isRegistration) {
            kratosClient.postRegistrationForm(
                flowId,
                JsonObject().apply {
                    addProperty("method", "oidc")
                    addProperty("provider", "google")
                    addProperty("traits.app.method", "google")
                    addProperty("traits.app.device", "android")
                    addProperty("traits.app.version", "5.11.5")
                    addProperty("traits.board.id", "62")
                    addProperty("traits.board.isBTMP", "false")
                }
            ).execute()
        } else {
            kratosClient.postLoginForm(
                flowId,
                JsonObject().apply {
                    addProperty("method", "oidc")
                    addProperty("provider", "google")
                    addProperty("traits.app.method", "google")
                    addProperty("traits.app.device", "android")
                    addProperty("traits.app.version", "5.11.5")
                    addProperty("traits.board.id", "62")
                    addProperty("traits.board.isBTMP", "false")
                })
                .execute()
        }
        // Only 422 counts as success here, so a 2xx reply falls into the Error branch like any
        // other status.
        if (response.code() == HttpCodes.REQUEST_UNPROCESSABLE_ENTITY) {

            val gson = Gson()
            // A missing redirectUrl becomes an empty url rather than a failure. A null error body
            // throws on the !! and ends in the catch as an Error.
            val redirectUrl =
                gson.fromJson(
                    response.errorBody()!!.string(),
                    SessionResponse::class.java
                ).redirectUrl ?: ""

            // The last continuity cookie found wins
            var kratosContinuity = ""
            response.headers().values("set-cookie").forEach { cookie ->
                if (cookie.contains("ory_kratos_continuity")) {
                    // Keeps only the name=value part before the first ';'. For example,
                    // 'ory_kratos_continuity=abc; Path=/' becomes 'ory_kratos_continuity=abc'. If
                    // no header matches, an empty cookie is emitted.
                    kratosContinuity = cookie.split(";")[0]
                }
            }
            emit(
                KratosRepositoryResponse.SocialForm(
                    url = redirectUrl,
                    cookie = kratosContinuity
                )
            )
            return@flow
        } else {
            emit(KratosRepositoryResponse.Error(code = 0, message = "service unavailable"))
            return@flow
        }
    } catch (e: Exception) {
        // Network failures, JSON parse errors and a null error body all give the same code-0
        // Error, so callers cannot tell them apart.
        emit(KratosRepositoryResponse.Error(code = 0, message = "service unavailable"))
        return@flow
    }
}
