package mx.com.caldalor.suggestions.controller

import mx.com.caldalor.core.model.suggestions.Algorithm

/** Loads the job suggestions of an algorithm for a [SuggestionsView]. */
interface SuggestionsPresenter {
    fun getSuggestions(algorithm: Algorithm)
}
