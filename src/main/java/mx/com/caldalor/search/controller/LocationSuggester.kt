package mx.com.caldalor.search.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.core.data.suggest.SuggestLocationResult
import mx.com.caldalor.core.data.suggest.SuggestionLocationRepository
import mx.com.caldalor.core.database.candidate.AccountLocalData
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.core.network.okhttp.NetworkClient

/** Told the places suggested for what was typed. */
fun interface LocationSuggestionsCallback {
    fun onLocationSuggestions(locations: List<LocationSuggest>)
}

/**
 * Place suggestions of the results screen's location field, from the program's location
 * suggestion service. A new text cancels the look-up of the previous one; no suggestions means
 * no call back.
 */
class LocationSuggester(private val callback: LocationSuggestionsCallback) {

    private val repository = SuggestionLocationRepository(
        NetworkClient.instance(), AccountLocalData(App.appContext), Dispatchers.IO
    )
    private val scope = MainScope()
    private var lookUp: Job? = null

    fun suggest(text: String) {
        lookUp?.cancel()
        lookUp = scope.launch {
            val result = repository.requestSuggestions(text).first()
            if (result is SuggestLocationResult.Success && result.suggests.isNotEmpty()) callback.onLocationSuggestions(result.suggests)
        }
    }
}
