/*
 * Holds the form state, where each text or toggle field pairs its current value with a change
 * callback that defaults to empty or false and a no-op.
 */
package mx.com.caldalor.wizard.professionalinterests

import mx.com.caldalor.core.model.resume.wizard.InterestWizard

data class ProfessionalDataForm(
    val jobTitle: Pair<String, (String) -> Unit> = "" to {},
    val salaryExpectation: Pair<String, (String) -> Unit> = "" to {},
    val specialtyWork: Pair<String, (String) -> Unit> = "" to {},
    val specialtyWorkId: String = "" ,
    val specialtyArea: Pair<String, (String) -> Unit> = "" to {},
    val wantMailOffers: Pair<Boolean, (Boolean) -> Unit> = false to {},
    var suggestionList:List<InterestWizard> = emptyList(),
    var loadingSuggestions:Boolean = false,
    var interestAreas:List<InterestWizard> = emptyList(),
    var loadingInterest:Boolean = false
)
