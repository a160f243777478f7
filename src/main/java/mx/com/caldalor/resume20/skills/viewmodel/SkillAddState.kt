/*
 * Results a skill-adding flow can emit: a skill list, a loaded Resume, or one of three states that
 * carry no data.
 */
package mx.com.caldalor.resume20.skills.viewmodel

import mx.com.caldalor.resume20.Resume

sealed interface SkillAddState {
    data class Success(val skills: List<String>) : SkillAddState
    data object NoFound : SkillAddState
    data object Nonce : SkillAddState
    data class ResumeLoaded(val resume: Resume) : SkillAddState
    data object ErrorResume : SkillAddState
}
