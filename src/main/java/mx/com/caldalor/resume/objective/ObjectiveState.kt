/*
 * Lists the states the objective screen can be in: loading, an error to show, role suggestions, an
 * updated resume, or a failed update.
 */
package mx.com.caldalor.resume.objective

import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.resume20.Resume

sealed interface ObjectiveState{

    data object Loading: ObjectiveState

    data class ShowError(val error: Int): ObjectiveState

    data class RoleSuggest(val suggests: List<SuggestedItem>): ObjectiveState

    data class ResumeUpdated(val resume: Resume): ObjectiveState

    data object UpdateError: ObjectiveState

}
