/*
 * Streams education suggestions for a query and a count as EducationResult values.
 */
package mx.com.caldalor.core.data.suggest

import kotlinx.coroutines.flow.Flow

interface EducationRepository {
    fun requestSuggestions(query: String, count: String): Flow<EducationResult>
}
