/*
 * Models the screen's states: Loading, a Success holding a resume, InterestAreas holding the
 * resume with its area list and an optional deleted item, and errors shown either as a message or
 * a toast by string resource id, or as a bare Error.
 */
package mx.com.caldalor.wizard.professionalinterests

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.resume.wizard.InterestWizard

sealed class ProfessionalState {
    data object Loading : ProfessionalState()
    data class Success(
        val resume: Resume
    ) : ProfessionalState()

    /**
     * deletedItem is nullable, so this state can hold no deleted item.
     */
    data class InterestAreas(
        val resume: Resume,
        val interestAreas: List<InterestWizard>,
        val deletedItem: InterestWizard?
    ) : ProfessionalState()

    @Immutable
    data class ErrorMessage(@StringRes val message: Int) : ProfessionalState()

    @Immutable
    data class ErrorToast(@StringRes val message: Int) : ProfessionalState()
    data object Error : ProfessionalState()
}
