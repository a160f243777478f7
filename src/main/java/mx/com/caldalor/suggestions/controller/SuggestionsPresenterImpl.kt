/*
 * Builds a fresh repository on every request, takes the first value its flow emits inside a
 * main-thread scope, and turns it into exactly one view callback. Any exception thrown while
 * reading counts as the Error result.
 */
package mx.com.caldalor.suggestions.controller

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.suggestions.SuggestionsRepositoryImpl
import mx.com.caldalor.core.data.suggestions.SuggestionsResult as Suggestions
import mx.com.caldalor.core.database.candidate.LocalDataModule
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.network.okhttp.NetworkClient

/**
 * Reads the suggestions of the user's resume through the program's [SuggestionsRepositoryImpl]
 * and tells the view on the main thread.
 */
class SuggestionsPresenterImpl<V>(private val view: V) : SuggestionsPresenter where V : Activity, V : SuggestionsView {

    override fun getSuggestions(algorithm: Algorithm) {
        // The local data is built from the application context, not from the activity.
        val repository = SuggestionsRepositoryImpl(LocalDataModule.provideLocalData(view.applicationContext), NetworkClient.instance(), Dispatchers.IO)
        MainScope().launch {
            val result = try {
                repository.getSuggestions(algorithm).first()
            } catch (e: Exception) {
                Suggestions.Error
            }
            // A closing activity gets no callback, so a finishing screen never has its views
            // touched.
            if (view.isFinishing) return@launch
            // An empty list and NoContent both become NOSUG; Sunset becomes 403-1 and Error
            // becomes UNV. Every error call passes a null message together with the requested
            // algorithm.
            when (result) {
                is Suggestions.SuccessList ->
                    if (result.suggestions.isEmpty()) view.onSuggestionsError("NOSUG", null, algorithm)
                    else view.onSuggestionsLoaded(SuggestionsResult(result.suggestions))
                Suggestions.NoContent -> view.onSuggestionsError("NOSUG", null, algorithm)
                Suggestions.Sunset -> view.onSuggestionsError("403-1", null, algorithm)
                Suggestions.Error -> view.onSuggestionsError("UNV", null, algorithm)
            }
        }
    }
}
