package mx.com.caldalor.suggestions.controller

import mx.com.caldalor.core.model.suggestions.Algorithm

/** The suggestions screen as its presenter sees it. */
interface SuggestionsView {
    fun onSuggestionsLoaded(result: SuggestionsResult)

    /**
     * type: "NOSUG" (none for this algorithm), "403-1" (the session is no longer accepted) or
     * "UNV" (the service cannot be reached).
     */
    fun onSuggestionsError(type: String?, message: String?, algorithm: Algorithm)
}
