/*
 * Outcomes of a job search request: Success with optional ads, summary and facets, Error with a
 * service error and optional summary, or Sunset, which the repository emits for HTTP 403 or error
 * code 403-1.
 */
package mx.com.caldalor.core.data.search

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.search.Facet
import mx.com.caldalor.core.model.search.Summary

sealed class SearchResult {

    data class Success(
        var list: List<JobAd>?,
        val summary: Summary?,
        val facets: List<Facet>?,
    ) : SearchResult()

    data class Error(val error: ServiceError, val summary: Summary? = null) : SearchResult()

    data object Sunset : SearchResult()
}
