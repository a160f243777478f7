package mx.com.caldalor.core.data.resume

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import mx.com.caldalor.core.model.suggestions.LocationSuggestResponse
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

internal class ResumeUpdaterRepository :
    UpdaterRepository {
    /**
     * Emits exactly one result per collection. Network, HTTP or parse failures all become
     * NoSuggestion, never Error.
     */
    override fun searchLocationData(city: String, isSearch: Boolean): Flow<StateLookUpResult> = flow {
        val androidId = localData.getAndroidId()
        val userId = localData.getUserId()
        val params = mapOf(
            "compatibility" to "locations,locations_state",
            "loc" to city,
            "sessionid" to androidId,
            "showjoboffers" to "false",
            "userid" to userId
        )

        try {
            val request = RequestDto("GET", params,
                url = "orus/v1_0/suggests/"
                    ).getSignedRequest()

            // OkHttp's execute blocks, so the call runs on the collector's dispatcher.
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(request))

            // The body can be read only once, so it is kept here for parsing.
            val bodyString = response.body?.string()
            if (!response.isSuccessful || bodyString.isNullOrEmpty()) {
                emit(StateLookUpResult.NoSuggestion)
                return@flow
            }

            val locationSuggestResponse = network.gson().fromJson(bodyString, LocationSuggestResponse::class.java)

            // Zone suggestions are not offered
            val filtered = locationSuggestResponse.suggestions
                ?.filter { it.type != "ZO" } ?: emptyList()

            if (filtered.isEmpty()) {
                emit(StateLookUpResult.NoSuggestion)
                return@flow
            }

            // A search returns the whole filtered list and skips the city-or-state pick.
            if (isSearch) {
                emit(handleSearchSuggestions(filtered))
                return@flow
            }

            // Prefer a city, fall back to a state
            val selectedSuggest = filtered.firstOrNull { it.type == "CI" }
                ?: filtered.firstOrNull { it.type == "ST" }

            // selectedSuggest is null when no city or state remains, yet it still emits
            // SuccessSuggestions.
            emit(StateLookUpResult.SuccessSuggestions(selectedSuggest))

        } catch (e: Exception) {
            emit(StateLookUpResult.NoSuggestion)
        }
    }
}
