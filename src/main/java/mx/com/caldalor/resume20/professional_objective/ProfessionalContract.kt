/*
 * Splits the professional objective screen into View, Presenter and Repository roles. The View
 * methods have no-op defaults and getData returns null by default, so an implementer overrides
 * only what it uses.
 */
package mx.com.caldalor.resume20.professional_objective

import mx.com.caldalor.resume20.professional_objective.model.ProfessionalObjective
import mx.com.caldalor.resume20.professional_objective.model.SuggestedItem

interface ProfessionalContract {

    interface View {
        fun setErrorTextView(inputBox: Int){}
        fun displayError(source: Int){}
        fun getData(): ProfessionalObjective? = null
    }

    interface Presenter {
        fun positionSuggestWatcher(text: CharSequence)
        fun updateCollections(suggested: List<SuggestedItem>)
    }

    interface Repository {
        fun requestSuggestions(text: String)
        fun getResumeID() : Int
    }

}
