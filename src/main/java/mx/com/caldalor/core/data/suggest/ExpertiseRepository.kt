package mx.com.caldalor.core.data.suggest

import flow.Flow2

import mx.com.caldalor.core.model.suggest.ExpertiseArea

interface ExpertiseRepository {
    /**
     * Yields a bare list, with no NoFound or result wrapper.
     */
    fun getSuggestions(jobTitle: String): Flow2<List<ExpertiseArea>>
}
