/*
 * Streams skill suggestions for the typed text as SkillResult values.
 */
package mx.com.caldalor.core.data.suggest

import kotlinx.coroutines.flow.Flow

interface SkillsRepository {
    fun requestSuggestion(text: String): Flow<SkillResult>
}
