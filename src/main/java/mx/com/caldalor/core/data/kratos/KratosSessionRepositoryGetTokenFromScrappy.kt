/*
 * Trades a session token for an app token through a signed GET to the login endpoint, and emits
 * exactly one KratosRepositoryResponse for the result. On HTTP 200 the token is saved in
 * tokenPreferences and a candidate is inserted into localData. Profile data is then fetched
 * through ApolloAuthDataClient and written to localData before SuccessLogin is emitted. A 403 maps
 * to Sunset, and any other status or thrown exception maps to a 500 error.
 */
package mx.com.caldalor.core.data.kratos

import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mx.com.caldalor.core.data.apollo.ApolloAuthDataClient
import mx.com.caldalor.core.model.kratos.SessionToken
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import java.net.HttpURLConnection

/**
 * request the scrappy api to get the session token and create the local data of the candidate
 * @param sessionToken String
 * @param name String
 * @param email String
 * @return Flow<KratosRepositoryResponse>
 */
fun KratosSessionRepository.getTokenFromScrappy(
    sessionToken: String,
    name: String,
    email: String
): Flow<KratosRepositoryResponse> = flow {
    try {
        // Lenient parsing lets Gson accept a body that is not strict JSON.
        val gson = GsonBuilder().setLenient().create()
        val response = network.client().newCall(
            getSignedRequest(
                RequestDto(
                    method = "GET",
                    query = mapOf(Pair("st", sessionToken)),
                    url = "api/android/login"
                )
            )
        ).execute()
        when (response.code) {
            HttpURLConnection.HTTP_OK -> {
                if (response.isSuccessful) {
                    // The body stream can be read only once, so it is parsed straight into
                    // SessionToken, whose token and user drive every later step.
                    val sessionToken = gson.fromJson(
                        response.body?.string(),
                        SessionToken::class.java
                    )
                    tokenPreferences.setToken(sessionToken)
                    //Store the user info before updating the local data
                    val isSucceed =
                        localData.insertCandidate(sessionToken.token, sessionToken.user, name, email)
                    // A failed insert emits one error, and return@flow ends the flow, so no
                    // profile fetch or SuccessLogin follows; the token saved above stays stored.
                    if (!isSucceed) {
                        emit(
                            KratosRepositoryResponse.Error(
                                code = HttpURLConnection.HTTP_INTERNAL_ERROR,
                                message = "service unavailable"
                            )
                        )
                        return@flow
                    }
                    //Fetch the profile data of this user and store it locally
                    val apolloClient = ApolloAuthDataClient(sessionToken.token, sessionToken.user)
                    val localUserData = apolloClient.getAuthData()
                    // A null profile result skips the local update but still leads to
                    // SuccessLogin.
                    if (localUserData != null)
                        localData.updateLocalData(localUserData)
                    emit(KratosRepositoryResponse.SuccessLogin)
                } else
                    if (response.body?.string()?.contains("403-1") == true)
                        emit(KratosRepositoryResponse.Sunset)
                    else
                        emit(
                            KratosRepositoryResponse.Error(
                                code = HttpURLConnection.HTTP_INTERNAL_ERROR,
                                message = "service unavailable"
                            )
                        )
            }
            // Forbidden responses are closed without their body being read.
            HttpURLConnection.HTTP_FORBIDDEN -> {
                response.close()
                emit(KratosRepositoryResponse.Sunset)
            }
            else -> {
                response.close()
                emit(
                    KratosRepositoryResponse.Error(
                        code = HttpURLConnection.HTTP_INTERNAL_ERROR,
                        message = "service unavailable"
                    )
                )
            }
        }
    } catch (ex: Exception) {
        // Failures from the network call, parsing or storage all end here as the same 500 error.
        emit(
            KratosRepositoryResponse.Error(
                code = HttpURLConnection.HTTP_INTERNAL_ERROR,
                message = "service unavailable"
            )
        )
    }
}
