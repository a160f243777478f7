package mx.com.caldalor.component

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.suggest.SkillResult
import mx.com.caldalor.core.data.suggest.SuggestionSkillsRepository
import mx.com.caldalor.core.network.okhttp.NetworkClient

/**
 * Asks the skills service (the program's [SuggestionSkillsRepository]) for skills like the text
 * typed and gives them to the callback on the main thread; none when there are none or the
 * service cannot be reached.
 */
class SuggestionProvider(private val callback: SuggestionCallback) {

    private var job: Job? = null

    fun suggest(text: CharSequence) {
        job?.cancel()
        job = MainScope().launch {
            SuggestionSkillsRepository(NetworkClient.instance(), Dispatchers.IO)
                .requestSuggestion(text.toString())
                .catch { emit(SkillResult.NoFound) }
                .collect { result ->
                    callback.onSuggestionsReady((result as? SkillResult.Success)?.skills ?: emptyList())
                }
        }
    }
}
