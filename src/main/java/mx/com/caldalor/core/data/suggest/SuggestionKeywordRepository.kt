/*
 * Requests keyword suggestions for a typed term from the suggest service and wraps the parsed
 * KeywordSuggest in a result Flow. Collecting it executes one signed GET on the injected IO
 * dispatcher. A 200 response with a parsable body gives Success, while any other status or any
 * thrown exception gives NoFound.
 */
package mx.com.caldalor.core.data.suggest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.model.suggestions.KeywordSuggest
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import java.net.HttpURLConnection

class SuggestionKeywordRepository(
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : KeywordRepository {

    override fun requestSuggestions(keyword: String): Flow<SuggestKeywordResult> = flow {
        val requestDto = RequestDto(
            query = mapOf("q" to keyword),
            url = "https://suggest.jobboard.example/$KEYWORD_ENDPOINT",
            method = "GET",
        )

        try {
            val request = getSignedRequest(requestDto, true)
            val response = network.client().newCall(request).execute()
            if (response.code == HttpURLConnection.HTTP_OK) {
                // Gson returns null for a null or empty body, and the !! then throws into the
                // catch, so an empty response also ends as NoFound.
                val data = network.gson().fromJson(response.body?.string(), KeywordSuggest::class.java)
                emit(SuggestKeywordResult.Success(data!!))
            } else {
                // The body was not read on this path, so closing the response hands its connection
                // back to the client.
                response.close()
                emit(SuggestKeywordResult.NoFound)
            }
        } catch (e: Exception) {
            emit(SuggestKeywordResult.NoFound)
        }
    }.flowOn(dispatcher)

    companion object {
        private const val KEYWORD_ENDPOINT = "Suggest.aspx"
    }
}
