/*
 * Fetches job suggestions for the locally stored resume id through a signed GET request and
 * exposes them as flows of SuggestionsResult that run on the injected IO dispatcher.
 * getSuggestionsList asks with the M2L algorithm. When that returns nothing (an empty list, 204 or
 * 404), it falls back to getSuggestionsMJR, which repeats the request with MJR and emits into the
 * same collector. getSuggestions uses a caller-chosen algorithm and reports nothing found as an
 * empty success list, with no fallback. On every path 403 becomes Sunset and other unlisted codes
 * become Error, and each suggestion's publish date is rewritten through DateHelper before
 * conversion to domain models.
 */
package mx.com.caldalor.core.data.suggestions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.data.helper.DateHelper
import mx.com.caldalor.core.data.mapper.asDomain
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.model.suggestions.SuggestionResponse
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.sources.Arguments
import java.net.HttpURLConnection
import java.util.Locale
import javax.inject.Inject

class SuggestionsRepositoryImpl @Inject constructor(
    private val localData: LocalData,
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : SuggestionsRepository {
    override fun getSuggestionsList(): Flow<SuggestionsResult> = flow {
        // Sorting by key puts the query entries in alphabetical order (algorithm, channel, hits,
        // use_cache) before they reach RequestDto.
        val params = mapOf(
            "algorithm" to Algorithm.M2L.type,
            "channel" to Arguments.ANDROID_CHANNEL,
            "hits" to "20",
            "use_cache" to "true"
        ).toSortedMap()

        // Locale.US keeps the digits ASCII whatever the device locale, so resume id 123 gives
        // api-cronos/v2_0/resume/123. This runs before the try block, so a failure here reaches
        // the collector as an exception rather than as Error.
        val url = String.format(
            Locale.US, "api-cronos/v2_0/resume/%d",
            localData.getResumeId()
        )

        val dto = RequestDto(
            method = "GET",
            url = url,
            query = params
        )
        try {
            val client = network.client()

            // execute() blocks the thread; flowOn(dispatcher) at the end moves this work onto the
            // IO dispatcher.
            val response =
                client.newCall(getSignedRequest(dto)).execute()

            // The body is parsed before the status code is checked. A body that is not valid JSON
            // throws and ends in the catch as Error. Gson returns null for a null body, which
            // fails only if the 200 branch then reads data.suggestions.
            val data = network.gson()
                .fromJson(response.body?.string(), SuggestionResponse::class.java)

            when (response.code) {
                HttpURLConnection.HTTP_OK -> {
                    // Passing this collector lets the MJR fallback emit its results into the same
                    // flow the caller is collecting.
                    if (data.suggestions.isNullOrEmpty()) {
                        //segundo intento
                        getSuggestionsMJR(this)
                    } else {
                        // map is used only for its side effects: it mutates each suggestion in
                        // place. Salary is filled from salaryTo and salaryFrom only on this path.
                        data.suggestions?.map {
                            it.datePublish = DateHelper.dateSERP(it.datePublish)
                            it.salary = DateHelper.salary(it.salaryTo, it.salaryFrom)
                        }
                        val result = data.suggestions.asDomain()
                        emit(SuggestionsResult.SuccessList(result, Algorithm.M2L))
                    }
                }

                // 204 and 404 mean M2L found nothing, so they trigger the same MJR fallback as an
                // empty list.
                HttpURLConnection.HTTP_NO_CONTENT,
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    //segundo intento
                    getSuggestionsMJR(this)
                }

                HttpURLConnection.HTTP_FORBIDDEN -> {
                    emit(SuggestionsResult.Sunset)
                }

                else -> {
                    emit(SuggestionsResult.Error)
                }
            }
        } catch (error: Exception) {
            // The fallback runs inside this try, so any exception from it also ends as a single
            // Error.
            emit(SuggestionsResult.Error)
        }
    }.flowOn(dispatcher)

    override fun getSuggestions(algorithm: Algorithm): Flow<SuggestionsResult> = flow {

        val params = mapOf(
            "algorithm" to algorithm.type,
            "channel" to Arguments.ANDROID_CHANNEL,
            "hits" to "20",
            "use_cache" to "true"
        ).toSortedMap()

        val url = String.format(
            Locale.US, "api-cronos/v2_0/resume/%d",
            localData.getResumeId()
        )

        val dto = RequestDto(
            method = "GET",
            url = url,
            query = params
        )
        try {
            val client = network.client()

            val response =
                client.newCall(getSignedRequest(dto)).execute()

            // use closes the response after whichever branch runs.
            response.use { when (response.code) {
                HttpURLConnection.HTTP_OK -> {
                    val data = network.gson()
                        .fromJson(response.body?.string(), SuggestionResponse::class.java)

                    if (data.suggestions.isNullOrEmpty()) {
                        // With no fallback here, an empty result is a success with an empty list,
                        // tagged with the requested algorithm.
                        emit(SuggestionsResult.SuccessList(listOf(), algorithm))
                    } else {
                        // Only datePublish is reformatted here; salary is not computed, unlike in
                        // getSuggestionsList.
                        data.suggestions?.map {
                            it.datePublish = DateHelper.dateSERP(it.datePublish)
                        }
                        emit(SuggestionsResult.SuccessList(data.suggestions.asDomain(), algorithm))
                    }
                }

                HttpURLConnection.HTTP_NO_CONTENT -> {
                    emit(SuggestionsResult.SuccessList(listOf(), algorithm))
                }

                HttpURLConnection.HTTP_FORBIDDEN -> {
                    emit(SuggestionsResult.Sunset)
                }

                else -> {
                    emit(SuggestionsResult.Error)
                }
            } }

        } catch (error: Exception) {
            emit(SuggestionsResult.Error)
        }

    }.flowOn(dispatcher)

    /**
     * This has no try of its own, so its exceptions propagate to the catch in getSuggestionsList.
     */
    private suspend fun getSuggestionsMJR(collector: FlowCollector<SuggestionsResult>) {

        // Here hits is the Int 20 rather than the string "20" used in the other two requests.
        val params = mapOf(
            "algorithm" to Algorithm.MJR.type,
            "channel" to Arguments.ANDROID_CHANNEL,
            "hits" to 20,
            "use_cache" to "true"
        ).toSortedMap()

        val url = String.format(
            Locale.US, "api-cronos/v2_0/resume/%d",
            localData.getResumeId()
        )

        val dto = RequestDto(
            method = "GET",
            url = url,
            query = params
        )
        val client = network.client()

        val response =
            client.newCall(getSignedRequest(dto)).execute()

        response.use { when (response.code) {
            HttpURLConnection.HTTP_OK -> {
                val data = network.gson()
                    .fromJson(response.body?.string(), SuggestionResponse::class.java)

                if (data.suggestions.isNullOrEmpty()) {
                    // NoContent is emitted only by this fallback, when MJR also finds nothing
                    // after M2L came up empty.
                    collector.emit(SuggestionsResult.NoContent)
                } else {
                    data.suggestions?.map { it.datePublish = DateHelper.dateSERP(it.datePublish) }
                    collector.emit(
                        SuggestionsResult.SuccessList(
                            data.suggestions.asDomain(),
                            Algorithm.MJR
                        )
                    )
                }
            }

            HttpURLConnection.HTTP_NO_CONTENT,
            HttpURLConnection.HTTP_NOT_FOUND -> {
                collector.emit(SuggestionsResult.NoContent)
            }

            HttpURLConnection.HTTP_FORBIDDEN -> {
                collector.emit(SuggestionsResult.Sunset)
            }

            else -> {
                collector.emit(SuggestionsResult.Error)
            }
        } }
    }
}
