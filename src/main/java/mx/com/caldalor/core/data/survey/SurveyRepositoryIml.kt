/*
 * Implements the survey repository over the shared HTTP client. Each call builds a signed GET
 * request, runs it as a blocking call inside a cold flow and maps the reply to one emitted value.
 * Every flow is moved onto the injected IO dispatcher, so callers may collect it from any thread,
 * and each collection sends a new request. The token call yields the respondent token and API key,
 * the two values that getSurvey takes. checkSurveyState works on its own from a survey id.
 */
package mx.com.caldalor.core.data.survey

import java.net.HttpURLConnection
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

import org.json.JSONException
import org.json.JSONObject

class SurveyRepositoryIml @Inject constructor(
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : SurveyRepository {

    /**
     * Emits exactly one Boolean and never fails: any exception, such as a network error, becomes
     * false, so an unreachable survey is treated as closed.
     */
    override fun checkSurveyState(id: String): Flow<Boolean> {
        return flow {
            try {
                val request = getSignedRequest(
                    RequestDto(
                        method = "GET",
                        url = "https://www.surveymonkey.com/r/$id"
                    ),
                    true
                )
                val response = network.client().newCall(request).execute()
                val bodyString = response.body?.string()
                // The survey counts as open unless its page shows the closed notice
                val isLiveSurvey = response.code == HttpURLConnection.HTTP_OK &&
                    bodyString?.contains("Esta encuesta está cerrada") != true &&
                    bodyString?.contains("This survey is currently closed") != true
                // A 200 reply with a null body still counts as live, because null?.contains gives
                // null and null != true holds.
                if (isLiveSurvey)
                    emit(true)
                else
                    emit(false)
            } catch (e: Exception) {
                emit(false)
            }
        }.flowOn(dispatcher)
    }

    override fun getSurvey(
        masheryApiKey: String,
        token: String
    ): Flow<SurveyResult> {
        // Unlike checkSurveyState, this flow does not catch errors: a network failure or a body
        // that is not valid JSON reaches the collector as an exception.
        return flow {
            val request = getSignedRequest(
                RequestDto(
                    method = "GET",
                    url = "https://api.surveymonkey.net/sdk/v1/respondents?api_key=$masheryApiKey",
                    headers = mapOf("Authorization" to "bearer $token")
                ),
                true
            )
            val response = network.client().newCall(request).execute()
            if (response.code == HttpURLConnection.HTTP_OK) {
                // A 200 reply with no body emits an empty JSON object rather than failing.
                val jsonObject = response.body?.string()?.let { JSONObject(it) } ?: JSONObject()
                emit(SurveyResult.Success(jsonObject))
            } else emit(SurveyResult.Error(response.use { it.code }))
        }.flowOn(dispatcher)
    }

    override fun retrieveRespondentToken(
        inputURL: String
    ): Flow<SurveyResult> {
        return flow {
            val request = getSignedRequest(
                RequestDto(
                    method = "GET",
                    url = inputURL
                ),
                true
            )
            val response = network.client().newCall(request).execute()
            // peekBody copies the whole body into memory while use closes the response, so the
            // copy can still be read after the connection is released.
            val responseBody = response.use { it.peekBody(Long.MAX_VALUE) }
            // isSuccessful accepts any 2xx code, wider than the exact 200 checked by the other
            // methods; any other code emits Error carrying that status.
            if (response.isSuccessful) {
                val jsonObject = JSONObject(responseBody.string())
                // get throws JSONException when either key is missing, which sends the reply to
                // the error branch below.
                try {
                    val successToken = JSONObject().apply {
                        put(RESPONDENT_TOKEN, jsonObject.get(RESPONDENT_TOKEN))
                        put(MASHERY_API_KEY, jsonObject.get(MASHERY_API_KEY))
                    }.run {
                        SurveyResult.SuccessToken(this)
                    }
                    emit(successToken)
                } catch (e: JSONException) {
                    // If the reply has no error object or no reason, getJSONObject or getString
                    // throws and the exception reaches the collector.
                    val error = jsonObject.getJSONObject(ERROR)
                    // Only the exited reason is told apart; every other reason emits TOKEN_ERROR.
                    if (error.getString("reason") == USER_EXITED_SURVEY)
                        emit(SurveyResult.EXITED_SURVEY)
                    else
                        emit(SurveyResult.TOKEN_ERROR)
                }
            } else {
                emit(SurveyResult.Error(response.code))
            }
        }.flowOn(dispatcher)
    }

    /**
     * JSON keys and the reason value read from the token reply.
     */
    private companion object {
        private const val MASHERY_API_KEY = "mashery_api_key"
        private const val RESPONDENT_TOKEN = "respondent_token"
        private const val ERROR = "error"
        private const val USER_EXITED_SURVEY = "user_exited_survey"
    }
}
