/*
 * States of the experience info screen: errors, saved resumes, role suggestions, and loading,
 * no-change and idle markers.
 */
package mx.com.caldalor.wizard.experienceinfo

import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.suggest.SuggestedItem

sealed interface ExperienceInfoState {
    data class ResumeError(val message: String?) : ExperienceInfoState
    /**
     * Holds the updated resume in both the current and the resume20 model.
     */
    data class ResumeUpdated(
        val resume: Resume,
        val legacyResume: mx.com.caldalor.resume20.Resume
    ) : ExperienceInfoState
    data class RoleSuggest(val suggests: List<SuggestedItem>) : ExperienceInfoState
    data object Loading : ExperienceInfoState
    data object NoChanges : ExperienceInfoState
    data object Nonce : ExperienceInfoState
}
