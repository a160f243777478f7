/*
 * Contract for running a paged job-ad search and receiving either its parsed result or an error
 * message.
 */
package mx.com.caldalor.jobads.presenter

import mx.com.caldalor.jobads.model.ModelResultJobAd
import mx.com.caldalor.search.model.Search

interface JobAdPresenter {

    fun getJobAds(search: Search, page: Int, origin: String)

    fun onJobAdSearch(jobAdResult: ModelResultJobAd)

    fun onJobAdError(message: String)
}
