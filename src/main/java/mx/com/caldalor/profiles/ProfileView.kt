package mx.com.caldalor.profiles

import mx.com.caldalor.api.RequestResult

/** A company profile screen as its [ProfilePresenter] sees it. */
interface ProfileView {
    fun onRatingsLoaded(ratingsData: CompanyRatings?)
    fun onReviewsLoaded(reviewsData: CompanyReviewsResult?)
    fun onRequestError(requestResult: RequestResult)
}

/** The screen of a company's full list of reviews. */
interface ProfileReviewsView
