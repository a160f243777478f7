/*
 * Fetches location records and location suggestions over HTTP and returns each lookup as a cold
 * Flow. Each method builds a RequestDto and signs it with getSignedRequest. It runs the request
 * synchronously through the shared NetworkClient and decodes the body with that client's Gson. A
 * non-empty list becomes Success, while an empty list, a non-2xx status or any thrown exception
 * becomes NoFound. flowOn moves the blocking execute calls onto the injected dispatcher.
 */
package mx.com.caldalor.core.data.suggest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.savedsearch.TlalocLocation
import mx.com.caldalor.core.model.suggestions.LocationSuggestResponse
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.sources.Parameters

/**
 * The dispatcher carries the IO qualifier, so the blocking calls below run off the collector's
 * thread.
 */
class SuggestionLocationRepository(
    private val network: NetworkClient,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO)
    private val dispatcher: CoroutineDispatcher
) : LocationRepository {

    /**
     * Nothing runs until the flow is collected, and each collection sends a new request. The id
     * goes into RequestDto's id field rather than the query, and header is sent unchanged as
     * Authorization.
     */
    override fun getLocationId(
        id: String,
        header: String
    ): Flow<LocationIdResult> = flow {

        val headers = mapOf(
            "Authorization" to header
        )
        val request = RequestDto(
            method = "GET",
            headers = headers,
            path = "https://tlaloc.example/tlaloc/",
            id = id
        )
        try {
            val responseRequest = network.client().newCall(
                request.getSignedRequest(useV2 = true)
            ).execute()
            // On a 2xx reply the body is read once with string(). A null body or malformed JSON
            // throws while it is being mapped and ends in the catch as NoFound.
            if (responseRequest.isSuccessful) {
                val responseData = network
                    .gson()
                    .fromJson(
                        responseRequest.body?.string(),
                        TlalocLocation::class.java
                    )
                // orEmpty treats a missing locations field like an empty list, so both give
                // NoFound.
                if (responseData.locations.orEmpty().isNotEmpty()) {
                    emit(
                        LocationIdResult.Success(
                            locations = responseData.locations.orEmpty()
                        )
                    )
                } else {
                    emit(LocationIdResult.NoFound)
                }
            } else {
                // The unread response is closed here, while on the success path string() consumes
                // the body.
                responseRequest.close()
                emit(LocationIdResult.NoFound)
            }
        } catch (e: Exception) {
            // Network, signing and parsing failures are swallowed, so a collector cannot tell an
            // error from an empty result.
            emit(LocationIdResult.NoFound)
        }
    }.flowOn(dispatcher)

    /**
     * This works like getLocationId, but the ids string goes unchanged into the "ids" query
     * parameter and no id field is set.
     */
    override fun getLocationsByIds(
        ids: String,
        header: String
    ): Flow<LocationIdResult> = flow {

        val params = mapOf(
            "ids" to ids
        )

        val headers = mapOf(
            "Authorization" to header
        )
        val request = RequestDto(
            method = "GET",
            query = params,
            headers = headers,
            path = "https://tlaloc.example/tlaloc/",
        )

        try {
            val responseRequest = network.client().newCall(
                request.getSignedRequest(useV2 = true)
            ).execute()
            if (responseRequest.isSuccessful) {
                val responseData = network
                    .gson()
                    .fromJson(
                        responseRequest.body?.string(),
                        TlalocLocation::class.java
                    )
                if (responseData.locations.orEmpty().isNotEmpty()) {
                    emit(
                        LocationIdResult.Success(
                            locations = responseData.locations.orEmpty()
                        )
                    )
                } else {
                    emit(LocationIdResult.NoFound)
                }
            } else {
                responseRequest.close()
                emit(LocationIdResult.NoFound)
            }
        } catch (e: Exception) {
            emit(LocationIdResult.NoFound)
        }
    }.flowOn(dispatcher)

    /**
     * Unlike the location lookups, this request sends no Authorization header, uses a relative
     * path and calls getSignedRequest without useV2.
     */
    override fun requestSuggestions(
        query: String
    ): Flow<SuggestLocationResult> = flow {
        val params = mutableMapOf(
            "granularity" to Parameters.GRANULARITY_TO_4,
            "loc" to query,
            "showjoboffers" to "false"
        )
        // Optional parameters are added only when they are available. For example, query "Leon"
        // with Android id "a1" and no active session yields granularity, loc=Leon,
        // showjoboffers=false and sessionid=a1, but no userid.
        val androidId = localData.getAndroidId()
        if (androidId.isNotEmpty()) {
            params.put(
                key = "sessionid",
                value = androidId
            )
        }

        if (localData.isActiveSession()) {
            params.put(
                key = "userid",
                value = localData.getUserId()
            )
        }

        // toMap passes RequestDto a read-only copy of the mutable map.
        val request = RequestDto(
            method = "GET",
            query = params.toMap(),
            path = "orus/v1_0/suggests/",
        )

        try {
            val responseRequest = network.client().newCall(
                request = request.getSignedRequest()
            ).execute()

            if (responseRequest.isSuccessful) {
                val responseData = network
                    .gson()
                    .fromJson(
                        responseRequest.body?.string(),
                        LocationSuggestResponse::class.java
                    )
                if (responseData.suggestions.orEmpty().isNotEmpty()) {
                    emit(
                        SuggestLocationResult.Success(
                            suggests = responseData.suggestions.orEmpty()
                        )
                    )
                } else {
                    emit(SuggestLocationResult.NoFound)
                }
            } else {
                responseRequest.close()
                emit(SuggestLocationResult.NoFound)
            }
        } catch (e: Exception) {
            // As in the location lookups, any failure ends in NoFound.
            emit(SuggestLocationResult.NoFound)
        }
    }.flowOn(dispatcher)

}
