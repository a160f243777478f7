/*
 * Lists reviews for the company passed in the "profile" extra, and closes itself when the extra is
 * missing or any request fails. onCreate asks the presenter for the profile. onRatingsLoaded fills
 * the star distribution bars and totals, then requests reviews. onReviewsLoaded puts the first
 * result into a RecyclerView through ReviewsAdapter and appends later results to the same reviews
 * list. View lookups are cached in viewCache by findCachedView.
 */
package mx.com.caldalor.profiles.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.profiles.ReviewsAdapter
import mx.com.caldalor.profiles.CompanyRatings
import mx.com.caldalor.profiles.CompanyReviewsResult
import mx.com.caldalor.profiles.CompanyProfile
import mx.com.caldalor.profiles.Review
import mx.com.caldalor.profiles.ReviewsEmptyState
import mx.com.caldalor.ViewIds
import mx.com.caldalor.profiles.ProfilePresenter
import mx.com.caldalor.R
import mx.com.caldalor.profiles.ProfileReviewsView
import mx.com.caldalor.profiles.ProfileView
import mx.com.caldalor.api.RequestResult
import mx.com.caldalor.analytics.AnalyticsTracker
import mx.com.caldalor.helper.BaseActivity
import mx.com.caldalor.profiles.RatingCalculator
import mx.com.caldalor.utils.SkillTagUtils

class ProfileCompanyReviewsActivity : BaseActivity(), ProfileReviewsView, ProfileView {

    private var presenter: ProfilePresenter? = null
    private var profile: CompanyProfile? = null
    private var adapter: ReviewsAdapter? = null
    var viewCache = mutableMapOf<Int, View>()

    /**
     * The list handed to ReviewsAdapter. Later results are appended here before
     * notifyDataSetChanged is called.
     */
    private val reviews = arrayListOf<Review>()

    override fun onCreate(savedInstanceState: Bundle?) {
        window.statusBarColor = resources.getColor(R.color.base_prim_blue)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_company_reviews)
        setSupportActionBar(findViewById<Toolbar?>(R.id.profileReviewsToolbar))
        (findCachedView(ViewIds.reviewsToolbar) as Toolbar).setNavigationIcon(R.drawable.ic_arrow_back_black)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_black)
        }
        findCachedView(ViewIds.toolbarTitle)?.let {
            (it as TextView).typeface = SkillTagUtils.getFont(this, 4)
        }
        profile = intent.getParcelableExtra<CompanyProfile>("profile")
        profile?.run {
            // Created only when a profile is present, so the presenter?. calls, and the profile!!
            // evaluated inside one of them in onRatingsLoaded, run only when profile is set.
            presenter = ProfilePresenter(this@ProfileCompanyReviewsActivity, this@ProfileCompanyReviewsActivity)
            presenter?.loadProfile(this.id)
            showProgress()
        } ?: run {
            finish()
        }
        (findCachedView(ViewIds.reviewsButton) as Button).visibility = View.GONE
        (findCachedView(ViewIds.backButton) as ImageView?)?.apply {
            setOnClickListener { handleBackClick(this@ProfileCompanyReviewsActivity, it) }
        }
        AnalyticsTracker.trackScreen(this@ProfileCompanyReviewsActivity, "company_profile_reviews", true)
    }

    private fun handleBackClick(activity: ProfileCompanyReviewsActivity, view: View) {
        activity.onBackPressed()
    }

    override fun onRatingsLoaded(ratingsData: CompanyRatings?) {
        ratingsData?.run {
            (findCachedView(ViewIds.starOneProgress) as ProgressBar).progress = starOne.toInt()
            (findCachedView(ViewIds.starTwoProgress) as ProgressBar).progress = starTwo.toInt()
            (findCachedView(ViewIds.starThreeProgress) as ProgressBar).progress = starThree.toInt()
            (findCachedView(ViewIds.starFourProgress) as ProgressBar).progress = starFour.toInt()
            (findCachedView(ViewIds.starFiveProgress) as ProgressBar).progress = starFive.toInt()

            (findCachedView(ViewIds.overallRating) as TextView).text = RatingCalculator.roundRating(this.overall, 1).toString()
            (findCachedView(ViewIds.ratingsTotal) as TextView).text =
                "$total ${resources.getString(R.string.total)}"
        }
        // The reviews request is chained after ratings, also after a null ratings result.
        presenter?.loadReviews(profile!!.id)
    }

    /**
     * Any failed request closes the screen after clearing the spinner.
     */
    override fun onRequestError(requestResult: RequestResult) {
        dismissProgress()
        finish()
    }

    /**
     * The first non-null result creates the adapter and reaches dismissProgress. Later non-null
     * results append and return early, skipping it. A null result only refreshes any adapter
     * already set, then dismisses the spinner.
     */
    override fun onReviewsLoaded(reviewsData: CompanyReviewsResult?) {
        reviewsData?.reviews

        if (this.adapter == null && reviewsData != null) {
            reviews.addAll(reviewsData.reviewList)
            val adapter = ReviewsAdapter(reviews, object : ReviewsAdapter.Listener {
                override fun onLoadMore() {
                    reviewsEmptyAction()
                }
            })
            this.adapter = adapter
            (findCachedView(ViewIds.reviewsRecyclerView) as RecyclerView).layoutManager = LinearLayoutManager(this)
            (findCachedView(ViewIds.reviewsRecyclerView) as RecyclerView).setHasFixedSize(true)
            (findCachedView(ViewIds.reviewsRecyclerView) as RecyclerView).adapter = adapter
            reviewsData.reviews.total
        } else {
            reviewsData?.run {
                this@ProfileCompanyReviewsActivity.reviews.addAll(reviewsData.reviewList)
                reviewsData.reviews.total
                adapter?.notifyDataSetChanged()
                return
            } ?: kotlin.run {
                (findCachedView(ViewIds.reviewsRecyclerView) as RecyclerView).adapter?.notifyDataSetChanged()
            }
        }
        dismissProgress()
    }

    private fun reviewsEmptyAction(): ReviewsEmptyState? {
        return null
    }

    /**
     * Found views are cached by id; missing ones return null and are not cached.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: run {
            findViewById<View?>(id)?.also {
                viewCache[id] = it
            }
        }
    }
}
