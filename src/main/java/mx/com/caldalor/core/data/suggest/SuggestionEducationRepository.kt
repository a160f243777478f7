/*
 * Sends a query and a count as one signed GET to the university suggest service and exposes the
 * outcome as a cold Flow of EducationResult. Collecting the flow runs the blocking OkHttp call on
 * the injected IO dispatcher through flowOn. A non-200 status, an empty or missing suggestion
 * list, and any thrown exception all end in NoFound.
 */
package mx.com.caldalor.core.data.suggest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.model.suggest.EducationSuggestions
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import java.net.HttpURLConnection

class SuggestionEducationRepository(
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : EducationRepository {

    override fun requestSuggestions(
        query: String,
        count: String
    ): Flow<EducationResult> = flow {
        val requestDto = RequestDto(
            query = mapOf("count" to count, "q" to query),
            url = "https://uni.jobboard.example/universities/suggests/",
            method = "GET"
        )
        try {
            val request = getSignedRequest(requestDto, true)
            val response = network.client().newCall(request).execute()
            // Only an exact 200 counts as success, so any other 2xx code also goes to NoFound.
            if (response.code == HttpURLConnection.HTTP_OK) {
                val data = network.gson()
                    .fromJson(response.body?.string(), EducationSuggestions::class.java)
                // Gson returns null for a null body, so reading suggestions then throws and the
                // catch emits NoFound.
                if (!data.suggestions.isNullOrEmpty()) {
                    emit(EducationResult.Success(data.suggestions?.toList() ?: emptyList()))
                } else emit(EducationResult.NoFound)
            } else {
                // The body is never read on this path, so closing the response here releases its
                // connection.
                response.close()
                emit(EducationResult.NoFound)
            }
        } catch (e: Exception) {
            emit(EducationResult.NoFound)
        }
    }.flowOn(dispatcher)
}
