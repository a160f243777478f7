/*
 * Lists the states the experience-detail screen can be in: idle, loading, a possibly null saved
 * resume, an error result, or a list of role suggestions.
 */
package mx.com.caldalor.resume.experience

import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.helper.modelresult.ModelResult

sealed class ExperienceDetailState {
    data object Empty : ExperienceDetailState()
    data object Loading : ExperienceDetailState()
    data class Success(val resume: Resume?) : ExperienceDetailState()
    data class Error(val error: ModelResult) : ExperienceDetailState()
    data class Suggestions(val list: List<SuggestedItem>) : ExperienceDetailState()
}
