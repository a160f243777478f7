/*
 * Contract for fetching one page of job ads for a search from a given origin.
 */
package mx.com.caldalor.jobads.repository

import mx.com.caldalor.search.model.Search

interface JobAdInteractor {

    fun getJobAds(search: Search, page: Int, origin: String)

}
