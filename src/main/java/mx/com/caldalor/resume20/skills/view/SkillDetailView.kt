package mx.com.caldalor.resume20.skills.view

/** The skill screen as its presenter sees it. */
interface SkillDetailView {
    fun showSuggestions(suggestions: List<String>)
}

/** Looks up the skills like the text typed, for a [SkillDetailView]. */
interface SkillDetailPresenter {
    fun loadSuggestions(text: CharSequence)
}
