package mx.com.caldalor.search.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.suggest.SuggestKeywordResult
import mx.com.caldalor.core.data.suggest.SuggestionKeywordRepository
import mx.com.caldalor.core.network.okhttp.NetworkClient

/** Told the keywords suggested for what was typed. */
fun interface KeywordSuggestionsCallback {
    fun onKeywordSuggestions(keywords: List<String>)
}

/**
 * Keyword suggestions of the results screen's search bar, from the program's suggestion service.
 * A new text cancels the look-up of the previous one; no suggestions means no call back.
 */
class KeywordSuggester(private val callback: KeywordSuggestionsCallback) {

    private val repository = SuggestionKeywordRepository(NetworkClient.instance(), Dispatchers.IO)
    private val scope = MainScope()
    private var lookUp: Job? = null

    fun suggest(text: String) {
        lookUp?.cancel()
        lookUp = scope.launch {
            val result = repository.requestSuggestions(text).first()
            if (result is SuggestKeywordResult.Success) {
                result.suggests.data?.takeIf { it.isNotEmpty() }?.let { callback.onKeywordSuggestions(it) }
            }
        }
    }
}
