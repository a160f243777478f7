package mx.com.caldalor.core.data.suggest

import flow.Flow2

interface EducationRepository {
    /**
     * Takes count as a string and emits NoFound or Success.
     */
    fun requestSuggestions(query: String, count: String): Flow2<EducationResult>
}
