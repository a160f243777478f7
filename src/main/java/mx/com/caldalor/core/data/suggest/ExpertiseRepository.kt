/*
 * Maps a job title to a flow of suggested expertise-area lists.
 */
package mx.com.caldalor.core.data.suggest

import kotlinx.coroutines.flow.Flow

import mx.com.caldalor.core.model.suggest.ExpertiseArea

interface ExpertiseRepository {
    fun getSuggestions(jobTitle: String): Flow<List<ExpertiseArea>>
}
