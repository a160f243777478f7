/*
 * Declares the callbacks a professional-interests screen invokes for navigation, item clicks, info
 * messages, state reset, resume updates and suggestion refreshes.
 */
package mx.com.caldalor.wizard.professionalinterests

import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.resume.wizard.InterestWizard

interface ProfessionalActions {
    fun onBack()
    fun onNext(resume: Resume)
    fun onSuggestionClick(item:InterestWizard)
    fun onInterestClick(item:InterestWizard)
    fun onContinue()
    fun onInfo(message:String)
    fun onResetState()
    fun update(resume:Resume)
    /**
     * deletedItem is nullable, so a refresh can happen without any removal.
     */
    fun updateSuggest(interestAreas:List<InterestWizard>,deletedItem: InterestWizard?)
}
