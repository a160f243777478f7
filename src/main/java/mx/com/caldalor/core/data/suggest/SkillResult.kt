/*
 * The outcome of a skill suggestion request: either nothing found or a list of plain skill
 * strings.
 */
package mx.com.caldalor.core.data.suggest

sealed class SkillResult {
    data object NoFound : SkillResult()
    data class Success(val skills: List<String>) : SkillResult()
}
