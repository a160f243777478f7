package mx.com.caldalor.resume20.experience

/** A role the roles service suggests for what was typed. */
class SuggestionItem(val label: String)

/** What the experience form holds (the screen hands none to its presenter). */
class ExperienceData(val experience: Experience)

/** The experience screen as its presenter sees it. */
interface ExperienceView {
    fun showError(field: Int)
    fun hideError(field: Int)
    fun showSuggestions(list: List<SuggestionItem>)
    fun getData(): ExperienceData?
}

/** Looks up the roles like the position typed. */
interface ExperiencePresenter {
    fun requestSuggestions(text: String)
}
