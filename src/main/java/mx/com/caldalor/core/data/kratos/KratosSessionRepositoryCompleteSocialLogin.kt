package mx.com.caldalor.core.data.kratos

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mx.com.caldalor.core.model.kratos.SessionResponse
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import java.net.HttpURLConnection

/**
 * Complete the login with the social network credentials
 * return the access token that is required to create the local user
 * @param url String
 * @param authCode String
 * @param cookie String
 * @param exchangeCode String
 * @return Flow<KratosRepositoryResponse>
 */
fun KratosSessionRepository.completeSocialLogin(
    url: String,
    authCode: String,
    cookie: String,
    exchangeCode: String
): Flow<KratosRepositoryResponse> = flow {
    // Any exception from parsing, the network or JSON becomes the generic status-0 error. If the
    // body matches neither branch below, nothing is emitted and the flow completes empty.
    try {
        val urlParse = Uri.parse(url)
        val state: String? = urlParse.getQueryParameter("state")
        val link =
            "https://www.jobportal.example/kratos/self-service/methods/oidc/callback/google?state=$state&code=$authCode&scope=email+profile+openid+https://www.googleapis.com/auth/userinfo.email+https://www.googleapis.com/auth/userinfo.profile&authuser=1&hd=jobportal.example&prompt=none&authuser=0&hd=jobportal.example&prompt=none"
        val call = network.client().newCall(
            getSignedRequest(
                RequestDto(
                    method = "GET",
                    url = link,
                    headers = mapOf(Pair("Cookie", cookie))
                ), true
            )
        )
        var response = call.execute()
        // The body is copied to a string and the response is closed; its status code stays
        // available for the checks below.
        val body = response.use { it.peekBody(Long.MAX_VALUE).string() }
        //The responses vary with the access status to the application
        //The token, callback or login existing flow code are received by this method
        if (response.code == HttpURLConnection.HTTP_SEE_OTHER && body.contains("code=")) {
            //The callback flow returns an access code to resolve the  authorization  token
            val codeToken =
                body.replace(".*?code=".toRegex(), "").substringBefore("\"")
            // A body holding href="/cb?code=abc" yields codeToken "abc", which is exchanged
            // together with exchangeCode for the session.
            response = network.client().newCall(
                getSignedRequest(
                    RequestDto(
                        method = "GET",
                        url = "https://www.jobportal.example/kratos/sessions/token-exchange",
                        query = mapOf(
                            Pair("init_code", exchangeCode),
                            Pair("return_to_code", codeToken)
                        )
                    ), true
                )
            ).execute()
            val exchangeBody = response.use { it.peekBody(Long.MAX_VALUE).string() }
            // Only a 2xx exchange stores a session; any other status gives the generic error.
            if (response.isSuccessful) {
                val gson = network.gson()
                val sessionToken = gson.fromJson(
                    exchangeBody,
                    SessionResponse::class.java
                )
                // The session is persisted before SuccessAuth is emitted, so collectors can
                // already read it from tokenPreferences.
                tokenPreferences.setKratosSession(
                    uuid = sessionToken.session.identity.id,
                    sessionToken = sessionToken.sessionToken,
                    traits = sessionToken.session.identity.traits
                )
                emit(
                    KratosRepositoryResponse.SuccessAuth(
                        data = sessionToken
                    )
                )
            } else {
                emit(
                    KratosRepositoryResponse.Error(
                        code = 0,
                        message = "service unavailable"
                    )
                )
            }
        } else if (body.contains("?flow=")) {
            //The flow is ready to login the user this only can be the total callback or the login
            val flow = body.replace(".*?flow=".toRegex(), "")
                .substringBefore("\"")
                .substringBefore("&")
            // A body holding href="/login?flow=f1&x=2" yields flow "f1"; the flow is cut at the
            // first quote or ampersand.
            val response = kratosClient.getFlowInfo(
                flow
            ).execute()
            // Codes 4000007 and 4000027 both map to 5000027; any other value from hasError gives
            // the generic error.
            when (hasError(response.body())) {
                EMAIL_ALREADY_REGISTERED_ERROR, EMAIL_ALREADY_REGISTERED_ERROR2 ->
                    emit(KratosRepositoryResponse.Error(code = NEW_SOCIAL_ERROR_CODE, message = ""))
                else -> emit(
                    KratosRepositoryResponse.Error(
                        code = 0,
                        message = "service unavailable"
                    )
                )
            }
        }
    } catch (ex: Exception) {
        emit(
            KratosRepositoryResponse.Error(
                code = 0,
                message = "service unavailable"
            )
        )
    }
}
