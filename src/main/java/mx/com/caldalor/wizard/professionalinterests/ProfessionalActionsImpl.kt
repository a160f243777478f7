/*
 * Routes ProfessionalActions events to one of two places: back, next, update and info go to the
 * constructor's callbacks, while suggestion, interest, reset and continue events go to
 * ProfessionalViewModel. Only draftMode changes behaviour, and only for back.
 */
package mx.com.caldalor.wizard.professionalinterests

import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.resume.wizard.InterestWizard

internal class ProfessionalActionsImpl(
    private val draftMode: Boolean,
    private val viewModel: ProfessionalViewModel,
    private val onBackClick: () -> Unit,
    private val onNextStep: (resume: Resume) -> Unit,
    private val updateResume: (Resume) -> Unit,
    private val onInfoClick: (String) -> Unit,
) : ProfessionalActions {
    override fun onBack() {
        // In draft mode no back tracking event is sent, but onBackClick runs in both modes.
        if (!draftMode) viewModel.sendTrackEventBack()
        onBackClick()
    }

    override fun onNext(resume: Resume) {
        onNextStep(resume)
    }

    override fun onSuggestionClick(item: InterestWizard) {
        // Suggestion clicks add a specialty area, whereas interest clicks below delete one.
        viewModel.addSpecialtyArea(item)
    }

    override fun onInterestClick(item: InterestWizard) {
        viewModel.deleteInterestArea(item)
    }

    override fun update(resume: Resume) = updateResume(resume)

    override fun onInfo(message: String) {
        onInfoClick(message)
    }

    override fun onResetState() {
        viewModel.onResetState()
    }

    override fun updateSuggest(interestAreas: List<InterestWizard>, deletedItem: InterestWizard?) {
        viewModel.updateInterestAreas(interestAreas, deletedItem)
        // The reset runs after the interest areas are applied, so the state is cleared only once
        // the new list is set.
        viewModel.onResetState()
    }

    override fun onContinue() {
        viewModel.onContinueClick()
    }
}
