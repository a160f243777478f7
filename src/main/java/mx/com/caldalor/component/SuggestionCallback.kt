package mx.com.caldalor.component

/** Told the skills suggested for what was typed. */
interface SuggestionCallback {
    fun onSuggestionsReady(suggested: List<String>)
}
