/*
 * Shows a company's profile screen from the CompanyProfile passed in the "profile" intent extra,
 * then fills in ratings and a first review as the presenter reports back. onCreate binds the
 * header straight from the extra and asks the presenter to load the profile. onRatingsLoaded fills
 * the rating breakdown and is the only place that issues the reviews request. onReviewsLoaded
 * previews the first review. The app bar's scroll offset switches the toolbar between a
 * transparent, untitled look and a white, titled one. Every view lookup in the callbacks goes
 * through findCachedView, which stores found views by id in viewCache.
 */
package mx.com.caldalor.profiles.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import mx.com.caldalor.profiles.CompanyProfile
import mx.com.caldalor.profiles.CompanyRatings
import mx.com.caldalor.profiles.CompanyReviewsResult
import mx.com.caldalor.ViewIds
import mx.com.caldalor.profiles.ProfilePresenter
import mx.com.caldalor.R
import mx.com.caldalor.profiles.ProfileView
import mx.com.caldalor.api.RequestResult
import mx.com.caldalor.analytics.AnalyticsTracker
import mx.com.caldalor.helper.BaseActivity
import mx.com.caldalor.profiles.RatingCalculator
import mx.com.caldalor.utils.SkillTagUtils

/**
 * Acts both as the ProfileView handed to ProfilePresenter and as the app bar offset listener
 * registered in onCreate.
 */
class ProfileCompanyActivity : BaseActivity(), ProfileView, AppBarLayout.OnOffsetChangedListener {
    /**
     * Created only when the intent carries a profile, so every presenter?. call does nothing on
     * the path where the activity finishes for lack of one.
     */
    private var presenter: ProfilePresenter? = null
    /**
     * Set once from the intent extra in onCreate. It is read again for the collapsed toolbar
     * title, for the reviews request and for the intent that opens the reviews screen.
     */
    private var profile: CompanyProfile? = null
    /**
     * One listener instance is shared by the reviews header, the reviews section and the reviews
     * button, so all three open the same screen with the same extra.
     */
    private val reviewsClickListener = View.OnClickListener { openReviews(this, it) }
    /**
     * Maps view ids to views and is filled by findCachedView. Entries are never removed, so they
     * stay tied to the layout inflated in onCreate; calling setContentView again would leave stale
     * views here.
     */
    var viewCache = mutableMapOf<Int, View>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any lookup below, otherwise every findCachedView call
        // returns null and nothing gets bound.
        setContentView(R.layout.activity_profile_company)
        setSupportActionBar(findCachedView(ViewIds.toolbar) as Toolbar?)
        // The !! relies on the toolbar set just above producing an action bar. The built-in title
        // is blanked because toolbarTitle, driven by onOffsetChanged, shows the company name
        // instead.
        supportActionBar!!.title = ""
        (findCachedView(ViewIds.appBarLayout) as AppBarLayout?)?.apply {
            // Registers onOffsetChanged, which restyles the toolbar as the header collapses and
            // expands.
            addOnOffsetChangedListener(this@ProfileCompanyActivity)
        }
        (findCachedView(ViewIds.backButton) as ImageView?)?.apply {
            setOnClickListener { handleBackClick(this@ProfileCompanyActivity, it) }
        }
        // Font style 4 is used for titles on this screen (toolbar, company name, ratings title and
        // review title); body text and labels get the default font.
        findCachedView(ViewIds.toolbarTitle)?.let {
            (it as TextView).typeface = SkillTagUtils.getFont(this, 4)
        }

        // getParcelableExtra returns null when the extra is missing, which sends onCreate down the
        // finish() branch below.
        profile = intent.getParcelableExtra<CompanyProfile>("profile")
        profile?.run {
            // The header is bound from the extra before any network data arrives, so the logo,
            // name and average rating show while ratings load.
            bindProfile(this)
            presenter = ProfilePresenter(this@ProfileCompanyActivity, this@ProfileCompanyActivity).also {
                it.loadProfile(this.id)
            }
            // The spinner is later dismissed by whichever callback answers first: onRatingsLoaded,
            // onReviewsLoaded or onRequestError.
            showProgress()
        } ?: run {
            // finish() does not end onCreate, so the screen is still tracked below even when it
            // closes straight away.
            finish()
        }
        AnalyticsTracker.trackScreen(this@ProfileCompanyActivity, "company_profile", true)
    }

    /**
     * Delegates the toolbar arrow to onBackPressed so it behaves like the system back action.
     */
    private fun handleBackClick(activity: ProfileCompanyActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * A null ratings result skips all binding and also skips the reviews request, leaving only the
     * spinner dismissal at the end. For non-null data the method styles the labels, binds the five
     * category rows, fills the star distribution bars and totals, then requests reviews.
     */
    override fun onRatingsLoaded(ratingsData: CompanyRatings?) {
        ratingsData?.run {
            (findCachedView(ViewIds.ratingsTitle) as TextView).typeface =
                SkillTagUtils.getFont(applicationContext, 4)

            (findCachedView(ViewIds.starOneLabel) as TextView).typeface =
                SkillTagUtils.getDefaultFont(applicationContext)
            (findCachedView(ViewIds.starTwoLabel) as TextView).typeface =
                SkillTagUtils.getDefaultFont(applicationContext)
            (findCachedView(ViewIds.starThreeLabel) as TextView).typeface =
                SkillTagUtils.getDefaultFont(applicationContext)
            (findCachedView(ViewIds.starFourLabel) as TextView).typeface =
                SkillTagUtils.getDefaultFont(applicationContext)
            (findCachedView(ViewIds.starFiveLabel) as TextView).typeface =
                SkillTagUtils.getDefaultFont(applicationContext)

            (findCachedView(ViewIds.reviewsButton) as Button?)?.text =
                "${(findCachedView(ViewIds.reviewsButton) as Button).text} (${total})"
            // The reviews button text above gets " (total)" appended to whatever it already shows;
            // for example, label X with a total of 12 becomes "X (12)". Each bind call below hides
            // its own row when that category's rounded score is not above 0.
            bindBenefits(this)
            bindCareer(this)
            bindBalanceLife(this)
            bindWorkEnvironment(this)
            bindAdministration(this)
            // The whole ratings block (title and layout) is hidden only when all five category
            // rows were hidden by the binds above, so this check must stay after those five calls.
            if (
                    (findCachedView(ViewIds.benefitsLayout) as View).visibility == View.GONE &&
                    (findCachedView(ViewIds.careerLayout) as View).visibility == View.GONE &&
                    (findCachedView(ViewIds.balanceLifeLayout) as View).visibility == View.GONE &&
                    (findCachedView(ViewIds.workEnvironmentLayout) as View).visibility == View.GONE &&
                    (findCachedView(ViewIds.administrationLayout) as View).visibility == View.GONE
            ) {
                (findCachedView(ViewIds.ratingsTitle) as TextView).visibility = View.GONE
                (findCachedView(ViewIds.ratingsLayout) as LinearLayout).visibility = View.GONE
            }
            (findCachedView(ViewIds.starOneProgress) as ProgressBar).progress = starOne.toInt()
            (findCachedView(ViewIds.starTwoProgress) as ProgressBar).progress = starTwo.toInt()
            (findCachedView(ViewIds.starThreeProgress) as ProgressBar).progress = starThree.toInt()
            (findCachedView(ViewIds.starFourProgress) as ProgressBar).progress = starFour.toInt()
            (findCachedView(ViewIds.starFiveProgress) as ProgressBar).progress = starFive.toInt()

            (findCachedView(ViewIds.overallRating) as TextView).text = RatingCalculator.roundRating(this.overall, 1).toString()
            (findCachedView(ViewIds.ratingsTotal) as TextView).text =
                "$total ${resources.getString(R.string.total)}"
            (findCachedView(ViewIds.overallRating) as TextView).typeface =
                SkillTagUtils.getDefaultFont(applicationContext)

            // Reached only for non-null ratings. The profile!! argument is evaluated only when
            // presenter is non-null, and presenter exists only when profile does.
            presenter?.loadReviews(profile!!.id)
        }
        // Runs whether or not ratings arrived, while the reviews request just issued may still be
        // pending.
        dismissProgress()
    }

    /**
     * offset runs from 0 when fully expanded down to -totalScrollRange when fully collapsed, so
     * the sum is the collapsible height still visible, in pixels.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Example with totalScrollRange 500: offset -450 gives 50, the collapsed look with the
        // company name, a black arrow and a white toolbar. Offset -421 gives 79, which falls in
        // the 77..80 band and keeps whatever look is current. Offset -100 gives 400 and restores
        // the transparent toolbar with a white arrow and no title. The thresholds are raw pixels
        // and are not scaled by screen density.
        when (appBarLayout.totalScrollRange + offset) {
            in Int.MIN_VALUE..76 -> {
                (findCachedView(ViewIds.toolbarTitle) as TextView).text = profile?.name

                (findCachedView(ViewIds.backButton) as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_arrow_back_black
                    )
                )
                (findCachedView(ViewIds.toolbar) as Toolbar).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.ink_white
                    )
                )
            }
            in 77..80 -> return
            else -> {
                (findCachedView(ViewIds.toolbarTitle) as TextView).text = ""
                (findCachedView(ViewIds.backButton) as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_arrow_back_white
                    )
                )
                (findCachedView(ViewIds.toolbar) as Toolbar).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.transparent
                    )
                )
            }
        }
    }

    /**
     * A null result or an empty reviewList changes no views, so the reviews section keeps the
     * visibility the layout gives it. Otherwise the section is shown, made clickable and filled
     * from the first review.
     */
    override fun onReviewsLoaded(reviewsData: CompanyReviewsResult?) {
        reviewsData?.run {
            if (reviewsData != null && !reviewsData.reviewList.isNullOrEmpty()) {
                (findCachedView(ViewIds.reviewsLayout) as View).apply {
                    visibility = View.VISIBLE
                    // Inside this apply, findCachedView still resolves to the activity, while the
                    // setOnClickListener on the next line targets the reviews section itself.
                    findCachedView(ViewIds.reviewsHeader)?.setOnClickListener(
                        reviewsClickListener
                    )
                    setOnClickListener(reviewsClickListener)
                    (findCachedView(ViewIds.reviewsButton) as Button?)?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(this@ProfileCompanyActivity, R.drawable.ic_outlined_small),
                        null
                    )
                    (findCachedView(ViewIds.reviewsButton) as Button?)?.setOnClickListener(reviewsClickListener)
                }
                // Only the first review is previewed here. ratingsTotal is then rewritten with the
                // reviews result's own total, replacing the count set by onRatingsLoaded.
                val review = reviewsData.reviewList[0]

                (findCachedView(ViewIds.reviewTitle) as TextView).apply {
                    text = review.title
                    typeface = SkillTagUtils.getFont(applicationContext, 4)
                }
                (findCachedView(ViewIds.reviewScore) as TextView).text = review.score.toString()
                (findCachedView(ViewIds.reviewPros) as TextView).apply {
                    text = review.pros
                    typeface = SkillTagUtils.getDefaultFont(applicationContext)
                }
                (findCachedView(ViewIds.reviewCons) as TextView).apply {
                    text = review.cons
                    typeface = SkillTagUtils.getDefaultFont(applicationContext)
                }
                (findCachedView(ViewIds.reviewAdvice) as TextView).apply {
                    text = review.advice
                    typeface = SkillTagUtils.getDefaultFont(applicationContext)
                }
                (findCachedView(ViewIds.reviewProsLabel) as TextView).typeface =
                    SkillTagUtils.getDefaultFont(applicationContext)
                (findCachedView(ViewIds.reviewConsLabel) as TextView).typeface =
                    SkillTagUtils.getDefaultFont(applicationContext)
                (findCachedView(ViewIds.ratingsTotal) as TextView).text = "${reviews.total.toString()} ${resources.getString(
                    R.string.total
                )}"
            }
        }
        // Runs for every result, including null or empty ones.
        dismissProgress()
    }

    /**
     * Any failed request hides the reviews section, including failures unrelated to reviews,
     * because requestResult is not inspected.
     */
    override fun onRequestError(requestResult: RequestResult) {
        (findCachedView(ViewIds.reviewsLayout) as View).visibility = View.GONE
        dismissProgress()
    }

    /**
     * Fills the header from the intent's profile: logo, name, rounded average with five stars and
     * a count, industry, and the optional mission, headquarters and size rows.
     */
    private fun bindProfile(profile: CompanyProfile) {
        profile.run {
            // Glide loads the logo asynchronously into companyLogo, with the request tied to this
            // activity's lifecycle.
            Glide.with(this@ProfileCompanyActivity)
                .load(logo)
                .into(findCachedView(ViewIds.companyLogo) as ImageView)
            ( findCachedView(ViewIds.companyName) as TextView).apply {
                text = name
                typeface = SkillTagUtils.getFont(
                    this@ProfileCompanyActivity,
                    4
                )
            }
            // Precondition: the profile must carry a rating object, because rating!! throws
            // otherwise.
            val companyRating = rating!!
            // The average is rounded to one decimal once and that value drives both the text and
            // the star selection, so the two always match.
            val averageValue = RatingCalculator.roundRating(companyRating.average, 1)
            (findCachedView(ViewIds.companyRating) as TextView).text = "${averageValue}"

            // Star i shows half when the average is above i-0.6 and below i, and full from i
            // upward. Example: 3.6 gives stars one to three full, star four half (3.6 is above
            // 3.4) and star five unchanged. 2.3 gives two full stars and no half, since 2.3 is not
            // above 2.4.
            setNormalStars( R.id.profileCompanyStarOne, averageValue, .4, 1.0)
            setNormalStars( R.id.profileCompanyStarTwo, averageValue, 1.4, 2.0)
            setNormalStars( R.id.profileCompanyStarThree, averageValue, 2.4, 3.0)
            setNormalStars( R.id.profileCompanyStarFour, averageValue, 3.4, 4.0)
            setNormalStars( R.id.profileCompanyStarFive, averageValue, 4.4, 5.0)

            ( findCachedView(ViewIds.companyRatingCount) as TextView).text = "(${companyRating.count})"

            ( findCachedView(ViewIds.companyIndustry) as TextView).apply {
                text = industry
                typeface = SkillTagUtils.getDefaultFont(
                    this@ProfileCompanyActivity
                )
            }
            // A null or empty field hides its icon, label and value. A filled field sets the text
            // and shows companyInfoLayout, so when all three fields are empty that layout keeps
            // the visibility the XML gives it.
            if (mission.isNullOrEmpty()) {
                (findCachedView(ViewIds.companyMissionIcon) as ImageView).visibility = View.GONE
                (findCachedView(ViewIds.companyMissionLabel) as TextView).visibility = View.GONE
                (findCachedView(ViewIds.companyMission) as TextView).visibility = View.GONE
            } else {
                ( findCachedView(ViewIds.companyMission) as TextView).apply {
                    text = mission
                    typeface = SkillTagUtils.getDefaultFont(
                        this@ProfileCompanyActivity
                    )
                }
                (findCachedView(ViewIds.companyInfoLayout) as LinearLayout).visibility = View.VISIBLE
            }
            if (headquarters.isNullOrEmpty()) {
                (findCachedView(ViewIds.companyHeadquartersIcon) as ImageView).visibility = View.GONE
                (findCachedView(ViewIds.companyHeadquartersLabel) as TextView).visibility = View.GONE
                (findCachedView(ViewIds.companyHeadquarters) as TextView).visibility = View.GONE
            } else {
                (findCachedView(ViewIds.companyHeadquarters) as TextView).apply {
                    text = headquarters
                    typeface = SkillTagUtils.getDefaultFont(
                        this@ProfileCompanyActivity
                    )
                }
                (findCachedView(ViewIds.companyHeadquartersLabel) as TextView).apply {
                    typeface = SkillTagUtils.getDefaultFont(
                        this@ProfileCompanyActivity
                    )
                }
                (findCachedView(ViewIds.companyInfoLayout) as LinearLayout).visibility = View.VISIBLE
            }
            // Only the size value goes through formatCompanySize, and this branch runs only for a
            // non-empty companySize.
            if (companySize.isNullOrEmpty()) {
                (findCachedView(ViewIds.companySizeIcon) as ImageView).visibility = View.GONE
                (findCachedView(ViewIds.companySizeLabel) as TextView).visibility = View.GONE
                (findCachedView(ViewIds.companySize) as TextView).visibility = View.GONE
            } else {
                (findCachedView(ViewIds.companySize) as TextView).apply {
                    // this@run is the CompanyProfile, not the TextView receiver of apply.
                    text = formatCompanySize(this@run)
                    typeface = SkillTagUtils.getDefaultFont(
                        this@ProfileCompanyActivity
                    )
                }
                (findCachedView(ViewIds.companySizeLabel) as TextView).apply {
                    typeface = SkillTagUtils.getDefaultFont(
                        this@ProfileCompanyActivity
                    )
                }
                (findCachedView(ViewIds.companyInfoLayout) as LinearLayout).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Turns a size key into readable text by stripping the prefix and reading the rest as
     * underscore-separated bounds; a null size yields an empty string.
     */
    private fun formatCompanySize(profile: CompanyProfile): String {
        return profile.companySize?.let {
            val size = it.replace("company_size_", "")
            // Example: "company_size_10001_above" maps to the fixed company_max_size string.
            val formattedValues = if (size.contains("10001_above")) {
                getString(R.string.company_max_size)
            } else {
                // Any part count other than two falls back to replacing each underscore with " y "
                // without number formatting, so "company_size_5" becomes the between string, then
                // 5, then the employees string.
                val values = size.split("_")
                // Two parts are parsed as Long and grouped using the default locale; for example,
                // "company_size_1001_5000" gives "1,001 y 5,000" between the two strings in an
                // English locale. toLong throws NumberFormatException if either part is not
                // numeric.
                if (values.size == 2) {
                    "${getString(R.string.between)} ${String.format("%,d", values[0].toLong())} y ${String.format("%,d", values[1].toLong())} ${getString(R.string.employees)}"
                } else {
                    "${getString(R.string.between)} ${size.replace("_", " y ")} ${getString(R.string.employees)}"
                }
            }
            formattedValues
        } ?: run  {
             ""
        }
    }

    /**
     * Shows the benefits score and stars when the rounded value is above 0, and otherwise hides
     * the row. The stars use the same bands as the header, drawn through setSolidStars; for
     * example, 4.5 gives four full stars and a half fifth.
     */
    private fun bindBenefits(ratings: CompanyRatings) {
        RatingCalculator.roundRating(ratings.benefits, 1).let { benefitsStars ->
            if (benefitsStars > 0.0) {
                (findCachedView(ViewIds.benefitsRating) as TextView).text = benefitsStars.toString()
                (findCachedView(ViewIds.benefitsLabel) as TextView).typeface =
                    SkillTagUtils.getDefaultFont(applicationContext)
                setSolidStars( R.id.benefitsStarOne, benefitsStars, .4, 1.0)
                setSolidStars( R.id.benefitsStarTwo, benefitsStars, 1.4, 2.0)
                setSolidStars( R.id.benefitsStarThree, benefitsStars, 2.4, 3.0)
                setSolidStars( R.id.benefitsStarFour, benefitsStars, 3.4, 4.0)
                setSolidStars( R.id.benefitsStarFive, benefitsStars, 4.4, 5.0)
            } else {
                ( findCachedView(ViewIds.benefitsLayout) as View).visibility = View.GONE
            }
        }
    }


    /**
     * Same rule as bindBenefits for the career row. Its GONE state feeds the all-hidden check in
     * onRatingsLoaded.
     */
    private fun bindCareer(ratings: CompanyRatings) {
        RatingCalculator.roundRating(ratings.career, 1).let { careerStars ->
            if (careerStars > 0.0) {
                (findCachedView(ViewIds.careerRating) as TextView).text = careerStars.toString()
                (findCachedView(ViewIds.careerLabel) as TextView).typeface =
                    SkillTagUtils.getDefaultFont(applicationContext)
                setSolidStars( R.id.careerStarOne, careerStars, .4, 1.0)
                setSolidStars( R.id.careerStarTwo, careerStars, 1.4, 2.0)
                setSolidStars( R.id.careerStarThree, careerStars, 2.4, 3.0)
                setSolidStars( R.id.careerStarFour, careerStars, 3.4, 4.0)
                setSolidStars( R.id.careerStarFive, careerStars, 4.4, 5.0)
            } else {
                ( findCachedView(ViewIds.careerLayout) as View).visibility = View.GONE
            }
        }
    }

    /**
     * Same rule for the administration row: a score that rounds to 0.0 hides the row rather than
     * showing five untouched stars.
     */
    private fun bindAdministration(ratings: CompanyRatings) {
        RatingCalculator.roundRating(ratings.administration, 1).let { administrationStars ->
            if (administrationStars > 0.0) {
                (findCachedView(ViewIds.administrationRating) as TextView).text = administrationStars.toString()
                (findCachedView(ViewIds.administrationLabel) as TextView).typeface =
                    SkillTagUtils.getDefaultFont(applicationContext)
                setSolidStars( R.id.administrationStarOne, administrationStars, .4, 1.0)
                setSolidStars( R.id.administrationStarTwo, administrationStars, 1.4, 2.0)
                setSolidStars( R.id.administrationStarThree, administrationStars, 2.4, 3.0)
                setSolidStars( R.id.administrationStarFour, administrationStars, 3.4, 4.0)
                setSolidStars( R.id.administrationStarFive, administrationStars, 4.4, 5.0)
            } else {
                ( findCachedView(ViewIds.administrationLayout) as View).visibility = View.GONE
            }
        }
    }

    /**
     * Same rule for the work environment row.
     */
    private fun bindWorkEnvironment(ratings: CompanyRatings) {
        RatingCalculator.roundRating(ratings.workEnvironment, 1).let { workEnvironmentStars ->
            if (workEnvironmentStars > 0.0) {
                (findCachedView(ViewIds.workEnvironmentRating) as TextView).text =
                    workEnvironmentStars.toString()
                (findCachedView(ViewIds.workEnvironmentLabel) as TextView).typeface =
                    SkillTagUtils.getDefaultFont(applicationContext)
                setSolidStars( R.id.workEnvironmentStarOne, workEnvironmentStars, .4, 1.0)
                setSolidStars( R.id.workEnvironmentStarTwo, workEnvironmentStars, 1.4, 2.0)
                setSolidStars( R.id.workEnvironmentStarThree, workEnvironmentStars, 2.4, 3.0)
                setSolidStars( R.id.workEnvironmentStarFour, workEnvironmentStars, 3.4, 4.0)
                setSolidStars( R.id.workEnvironmentStarFive, workEnvironmentStars, 4.4, 5.0)
            } else {
                ( findCachedView(ViewIds.workEnvironmentLayout) as View).visibility = View.GONE
            }
        }
    }

    /**
     * Same rule for the balance-life row.
     */
    private fun bindBalanceLife(ratings: CompanyRatings) {
        RatingCalculator.roundRating(ratings.balanceLife, 1).let { balanceLifeStars ->
            if (balanceLifeStars > 0.0) {
                (findCachedView(ViewIds.balanceLifeRating) as TextView).text = balanceLifeStars.toString()
                (findCachedView(ViewIds.balanceLifeLabel) as TextView).typeface =
                    SkillTagUtils.getDefaultFont(applicationContext)
                setSolidStars( R.id.balanceLifeStarOne, balanceLifeStars, .4, 1.0)
                setSolidStars( R.id.balanceLifeStarTwo, balanceLifeStars, 1.4, 2.0)
                setSolidStars( R.id.balanceLifeStarThree, balanceLifeStars, 2.4, 3.0)
                setSolidStars( R.id.balanceLifeStarFour, balanceLifeStars, 3.4, 4.0)
                setSolidStars( R.id.balanceLifeStarFive, balanceLifeStars, 4.4, 5.0)
            } else {
                (findCachedView(ViewIds.balanceLifeLayout) as View).visibility = View.GONE
            }
        }
    }

    /**
     * halfAbove is the exclusive lower bound for a half star, and fullFrom is the threshold for a full
     * star. At or below halfAbove nothing changes, so the star is never reset to empty. Uses the small
     * drawables for category rows.
     */
    private fun setSolidStars(starId: Int, stars: Double, halfAbove: Double, fullFrom: Double) {
        // Looks the star up with findViewById rather than through findCachedView, so these ids
        // never enter viewCache.
        findViewById<ImageView>(starId).apply {
            if (stars > halfAbove && stars < fullFrom) {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this@ProfileCompanyActivity,
                        R.drawable.ic_star_solid_middle_small
                    )
                )
            } else if (stars >= fullFrom) {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this@ProfileCompanyActivity,
                        R.drawable.ic_star_solid_small_blue
                    )
                )
            }
        }
    }


    /**
     * Same bands and no-reset rule as setSolidStars, but with the normal-size drawables used by
     * the header's five stars.
     */
    private fun setNormalStars(starId: Int, stars: Double, halfAbove: Double, fullFrom: Double) {
        findViewById<ImageView>(starId).apply {
            if (stars > halfAbove && stars < fullFrom) {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this@ProfileCompanyActivity,
                        R.drawable.ic_star_solid_normal_middle_blue
                    )
                )
            } else if (stars >= fullFrom) {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this@ProfileCompanyActivity,
                        R.drawable.ic_star_solid_normal_blue
                    )
                )
            }
        }
    }

    /**
     * Forwards the same CompanyProfile under the "profile" key, which
     * ProfileCompanyReviewsActivity reads in onCreate and without which it finishes.
     */
    private fun openReviews(activity: ProfileCompanyActivity, view: View) {
        val intent = Intent(activity, ProfileCompanyReviewsActivity::class.java)
        intent.putExtra("profile", activity.profile)
        activity.startActivity(intent)
    }

    /**
     * Returns the cached view, or looks it up and caches it. A missing id returns null and is not
     * cached, so it is looked up again on every call. Callers that cast with "as View" throw on
     * that null, while "as T?" casts let it through.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: run {
            findViewById<View?>(id)?.also {
                viewCache[id] = it
            }
        }
    }
}
