/*
 * Relays between the view and the interactor. getJobAds passes the query on unchanged, and the
 * interactor's success result or error message is handed straight to the view.
 */
package mx.com.caldalor.jobads.presenter

import android.content.Context
import mx.com.caldalor.jobads.model.ModelResultJobAd
import mx.com.caldalor.jobads.repository.JobAdInteractor
import mx.com.caldalor.jobads.repository.JobAdInteractorImpl
import mx.com.caldalor.jobads.view.JobAdView
import mx.com.caldalor.search.model.Search

class JobAdPresenterImpl(context: Context, private val view: JobAdView): JobAdPresenter {

    /**
     * Passing this presenter lets the interactor call back onJobAdSearch or onJobAdError, and one
     * interactor serves every search this presenter starts.
     */
    private val interactor: JobAdInteractor = JobAdInteractorImpl(context, this)

    override fun getJobAds(search: Search, page: Int, origin: String) {
        interactor.getJobAds(
            search,
            page,
            origin
        )
    }

    override fun onJobAdSearch(jobAdResult: ModelResultJobAd) {
        view.onJobAdSearch(jobAdResult)
    }

    override fun onJobAdError(message: String) {
        view.onJobAdError(message)
    }

}
