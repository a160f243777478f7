/*
 * Fetches role suggestions for typed text from a remote roles endpoint and returns the outcome as
 * a cold Flow that emits a single result. Each time the flow is collected, it builds a signed GET
 * request and runs it through the Firebase Performance wrapper around OkHttp. The body is parsed
 * with the client's Gson, and the flow emits Success or NoFound. flowOn moves all of this work
 * onto the injected IO dispatcher.
 */
package mx.com.caldalor.core.data.suggest

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.data.suggest.SuggestRolesResult.NoFound
import mx.com.caldalor.core.data.suggest.SuggestRolesResult.Success
import mx.com.caldalor.core.model.suggest.PositionSuggestions
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.sources.Parameters

class SuggestionRolesRepository @Inject constructor(
    private val network: NetworkClient,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : RolesRepository {
    override fun requestSuggestions(text: String, count: String): Flow<SuggestRolesResult> = flow {
        // toSortedMap orders the query by key, so it always goes out as count, sort, text,
        // whatever order the map literal uses.
        val request =
            RequestDto(
                method = "GET",
                query = mapOf(
                    "text" to text,
                    "sort" to Parameters.ALPHABETICAL,
                    "count" to count
                ).toSortedMap(),
                url = ROLES_URL
            )
        // Any exception here, whether from the network, parsing or a null parse result, becomes
        // NoFound, so collectors never receive an error from this flow.
        try {
            val response = FirebasePerfOkHttpClient.execute(
                network.client().newCall(request.getSignedRequest(true))
            )
            // Gson returns null for a null or empty body, and the property access on the next line
            // then throws, which the catch turns into NoFound.
            val jobFunctions = network.gson()
                .fromJson(response.body?.string(), PositionSuggestions::class.java)
            // Both conditions are needed: a 200 response with an empty or null suggested list
            // still emits NoFound.
            if (response.isSuccessful && !jobFunctions.suggested.isNullOrEmpty()) {
                emit(Success(jobFunctions.suggested.toList()))
            } else {
                emit(NoFound)
            }
        } catch (ex: java.lang.Exception) {
            emit(NoFound)
        }
    }.flowOn(dispatcher)

    companion object {
        private const val ROLES_URL = "https://roles-service.example/roles"
    }
}
