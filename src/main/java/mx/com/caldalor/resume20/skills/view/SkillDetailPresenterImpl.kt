package mx.com.caldalor.resume20.skills.view

import mx.com.caldalor.component.SuggestionCallback
import mx.com.caldalor.component.SuggestionProvider

/** Asks the skills service ([SuggestionProvider]) once at least two letters are typed. */
class SkillDetailPresenterImpl(private val view: SkillDetailView) : SkillDetailPresenter {

    private val provider = SuggestionProvider(object : SuggestionCallback {
        override fun onSuggestionsReady(suggested: List<String>) = view.showSuggestions(suggested)
    })

    override fun loadSuggestions(text: CharSequence) {
        if (text.trim().length >= 2) provider.suggest(text.trim())
    }
}
