/*
 * Shows a company's review summary inside a host screen and forwards its events. loadCompany
 * stores the id and asks the view model to load it. The collector started in onCreate reacts to
 * each event from the view model: a summary fills in the average, the star icons and the category
 * bars; an error shows a snackbar; a hide event collapses the root view; a profile event opens the
 * profile screen. The view model must exist before loadCompany is called, so that call is only
 * valid once onCreate has run.
 */
package mx.com.caldalor.reviews

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import mx.com.caldalor.reviews.CompanyReviewViewModel
import mx.com.caldalor.reviews.ReviewEvent
import mx.com.caldalor.analytics.AnalyticsTracker
import mx.com.caldalor.profiles.CompanyProfile
import mx.com.caldalor.reviews.ReviewSummary
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.helper.RatingHelper
import mx.com.caldalor.job.controller.JobDetailActivity
import mx.com.caldalor.profiles.activity.ProfileCompanyActivity
import mx.com.caldalor.databinding.ReviewSummaryBinding
import mx.com.caldalor.logging.AppLogger

class CompanyReviewSummaryFragment : Fragment() {

    private lateinit var binding: ReviewSummaryBinding
    private lateinit var viewModel: CompanyReviewViewModel
    /**
     * Stays empty until loadCompany runs; a value that is not numeric is sent to the view model as
     * 0.
     */
    private var companyId = ""


    companion object


    /**
     * Only a JobDetailActivity host receives the rounded average; other hosts ignore it, and any
     * exception from the host is logged instead of thrown.
     */
    private fun reportRating(rating: Double) {
        try {
            val activity = activity
            when (activity) {
                is JobDetailActivity -> {
                    activity.setCompanyRating(rating)
                }
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts on each
            // start. That point comes after onCreateView, so binding is already inflated when
            // events arrive.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect {
                    when (it) {
                        is ReviewEvent.Summary -> bindReviewSummary(it.summary)
                        is ReviewEvent.Error -> {
                            Snackbar.make(binding.root, R.string.general_error, Snackbar.LENGTH_LONG).show()
                        }
                        is ReviewEvent.Hide -> {
                            binding.root.visibility = View.GONE
                        }
                        is ReviewEvent.OpenProfile -> {
                            openProfile(it.profile)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun openProfile(profile: CompanyProfile?) {
        if (profile == null) {
            return
        }
        AnalyticsTracker.trackEvent("company_profiles", "click", profile.companyId, true);
        val intent = Intent(activity, ProfileCompanyActivity::class.java)
        intent.putExtra("profile", profile)
        startActivity(intent)
        // Tells the view model the profile was opened, after the activity launch has been
        // requested.
        viewModel.sendEvent(ReviewEvent.Clicked)
    }

    @SuppressLint("SetTextI18n")
    private fun bindReviewSummary(summary: ReviewSummary) {
        // A value strictly between min and max gives a half star, and a value at or above max
        // gives a full star. Anything else leaves the layout's default background. For an average
        // of 3.5, stars one to three are full, star four is half (3.4 < 3.5 < 4.0) and star five
        // is unchanged.
        fun setStarBackground(view: ImageView, rating: Double, min: Double, max: Double) {
            if (rating > min && rating < max) {
                view.setBackgroundResource(R.drawable.ic_star_solid_normal_middle_blue)
            }
            else if (rating >= max) {
                view.setBackgroundResource(R.drawable.ic_star_solid_normal_blue)
            }
        }

        // Ratings calculation
        val ratingCountA = summary.ratingCountA
        val ratingCountB = summary.ratingCountB
        // The two counts are summed and treated as a percentage, then scaled to five: a sum of 80
        // gives 5 × 80 / 100 = 4.0.
        val percentageAPie = ratingCountA + ratingCountB
        val percentageFive = RatingHelper.round(5 * (percentageAPie) / 100, 1)
        val ratingAverage = summary.averageRating
        val reviewCount = summary.reviewCount
        val average = RatingHelper.round(ratingAverage, 1)
        // The value is rounded to one decimal before it is reported and compared with the star
        // thresholds.
        reportRating(average)

        binding.reviewComponent.apply {
            reviewContainer.visibility = View.VISIBLE

            // With no reviews the count text is left as the layout defines it.
            if (reviewCount > 0) {
                reviewsCountText.text = "$reviewCount ${resources.getString(R.string.reviews_ratings)}"
            }
            averageRatingText.text="$average"

            setStarBackground(componentStarOne, average, 0.4, 1.0)
            setStarBackground(componentStarTwo, average, 1.4, 2.0)
            setStarBackground(componentStarThree, average, 2.4, 3.0)
            setStarBackground(componentStarFour, average, 3.4, 4.0)
            setStarBackground(componentStarFive, average, 4.4, 5.0)

            if(percentageFive > 0.0) {
                salaryRatingText.text = "$percentageFive"
                salaryRatingBar.progress = percentageAPie.toInt()
                // The detail star uses the 0.4 to 1.0 thresholds. Any score of 1.0 or more shows
                // it full, and a score between 0.4 and 1.0 shows it half.
                setStarBackground(salaryRatingStarDetail, percentageFive, 0.4, 1.0)
            }

            if (summary.professionalRating > 0.0) {
                professionalRatingText.text = "${RatingHelper.round(summary.professionalRating, 1)}"
                professionalRatingBar.progress = RatingHelper.round(summary.professionalRatingScore, 1).toInt()
                setStarBackground(professionalRatingStarDetail, summary.professionalRatingScore, 0.4, 1.0)
            }

            if (summary.benefitsRating > 0.0 ) {
                benefitsRatingText.text = "${RatingHelper.round(summary.benefitsRating, 1)}"
                benefitsRatingBar.progress = RatingHelper.round(summary.benefitsRatingScore, 1).toInt()
                setStarBackground(benefitsRatingStarDetail, summary.benefitsRatingScore, 0.4, 1.0)
            }

            reviewContainer.setOnClickListener {
                // Uses the id stored by loadCompany, or 0 if it is not numeric.
                viewModel.onReviewClicked(companyId.toIntOrNull() ?: 0)
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is created first because the collector started next reads its event flow.
        viewModel = ViewModelProvider(this, CompanyReviewViewModel.factory()).get(CompanyReviewViewModel::class.java)
        setupObservers()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here; the fragment manager adds the returned view to the
        // container.
        binding = ReviewSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun loadCompany(companyId: String) {
        this.companyId = companyId
        viewModel.loadCompany(companyId.toIntOrNull() ?: 0)
    }
}
