/*
 * Replaces the panel's suggestion entries with each new result list, in order.
 */
package mx.com.caldalor.component



class SuggestionUpdateCallback(private val view: AddSkillView) : SuggestionCallback {

    override fun onSuggestionsReady(suggested: List<String>) {
        view.skillsSuggestAdapteer.let {
            it.clear()
            val items = mutableListOf<String>()
            suggested.forEach { item -> items.add(item) }
            it.addAll(items)
        }
    }

}
