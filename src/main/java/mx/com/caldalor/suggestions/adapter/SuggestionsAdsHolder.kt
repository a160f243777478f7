/*
 * Renders one job ad card in three tiers that build on each other: bindPremiumJob calls
 * bindStandoutJob, which calls bindBasicJob first and then adds to it. The basic bind resets every
 * tier-specific part (strip, logo, bullets, premium tag) to hidden, so a recycled holder never
 * keeps a previous ad's extras, and the higher tiers switch them back on afterwards. While binding
 * it also reads the favorite and applied state from local persistence, writes it into the ad
 * object, colors the card and wires clicks to the listener with an ActionClick value.
 */
package mx.com.caldalor.suggestions.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.component.ButtonOcc
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.databinding.JobAdsCardBinding
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.dateSERP
import mx.com.caldalor.jobads.model.JobAds
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence
import mx.com.caldalor.suggestions.view.SuggestionCallback

class SuggestionsAdsHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var job: JobAds? = null
    /**
     * The binding and the findViewById fields below point into the same inflated view, and both
     * are used to reach its children.
     */
    private val binding: JobAdsCardBinding = JobAdsCardBinding.bind(view)

    internal val content = view.findViewById<View>(R.id.content)
    internal val salary = view.findViewById<TextViewOcc>(R.id.salary)
    internal var date = view.findViewById<TextViewOcc>(R.id.date)
    internal var title = view.findViewById<TextViewOcc>(R.id.title)
    internal var company = view.findViewById<TextViewOcc>(R.id.company)
    internal var location = view.findViewById<TextViewOcc>(R.id.location)
    private var companyLogo = view.findViewById<ImageView>(R.id.companyLogo)
    private val applyBtn = view.findViewById<ButtonOcc>(R.id.applyBtn)
    private val favoriteBtn = view.findViewById<ImageView>(R.id.favoriteBtn)

    internal var jobAdsCardStrip = view.findViewById<FrameLayout>(R.id.jobAdsCardStrip)
    private var jobAdsCardRoot = view.findViewById<FrameLayout>(R.id.jobAdsCardRoot)
    internal var jobAdsCardLinearActionFavorite =
        view.findViewById<LinearLayout>(R.id.jobAdsCardLinearActionFavorite)
    internal var jobAdsCardLinearActionShare =
        view.findViewById<LinearLayout>(R.id.jobAdsCardLinearActionShare)
    /**
     * Applied to the salary on every bind, so a salary shown on a recycled card is fully opaque.
     */
    private val fullAlpha = 1.0f

    /**
     * Does nothing when the view is null; otherwise Glide loads the URL into the view
     * asynchronously.
     */
    private fun addPicture(imageRef: ImageView?, picture_path: String?) {
        imageRef?.let { Glide.with(view).load(picture_path).into(it) }
    }

    /**
     * Overwrites the ad's isApplied with the stored state, 1 when applied and 0 otherwise, so the
     * flag the adapter reads later comes from local storage rather than from the loaded data.
     */
    private fun checkJobApplied(jobAd: JobAds) {
        val resp =
            MyApplicationsPersistence(App.appContext).isApplied(jobAd.id)
        if (resp)
            jobAd.isApplied = 1
        else
            jobAd.isApplied = 0
    }

    private fun checkJobFavorite(jobAd: JobAds){
        if(FavoritePersistence(App.appContext).isFavorite(jobAd.id))
            jobAd.isFavorite = 1
        else
            jobAd.isFavorite = 0
    }

    /**
     * Full width and wrap-content height, with equal left and right margins from
     * Utils.dpToPixel(8) and no top or bottom margin.
     */
    private fun getLayoutParams(): ViewGroup.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val margin = Utils.dpToPixel(8)
        layoutParams.setMargins(margin, 0, margin, 0)
        return layoutParams
    }

    fun bindBasicJob(jobAd: JobAds, actionsListener: SuggestionCallback.OnAds, position: Int) {
        // Set on every bind, so the root gets these params no matter which tier used the holder
        // before.
        jobAdsCardRoot?.layoutParams = getLayoutParams()
        jobAdsCardRoot?.invalidate()
        date?.let {
            val formattedDate = dateSERP(
                Utils.formatDate(jobAd.publishDate.toString(), "yyyy-MM-dd hh:mm:ss", "dd/MM/yyyy"),
                view.context
            )
            it.text = formattedDate
        }
        title?.typeface = Utils.getOpenSansFont(view.context, 4)
        title?.text = jobAd.title
        location?.text = jobAd.location
        applyBtn?.typeface = Utils.getOpenSansFont(view.context, 4)
        companyLogo?.visibility = View.GONE
        jobAdsCardStrip?.visibility = View.GONE
        // This first icon uses the flag as it was loaded. It is set again below, after
        // checkJobFavorite has refreshed the flag.
        favoriteBtn?.setImageResource(if (jobAd.isFavorite == 1) R.drawable.ic_favorite else R.drawable.favorite_default_24px)
        if (jobAd.showSalary) {
            salary?.visibility = View.VISIBLE
            salary?.text = jobAd.salary
            salary?.alpha = fullAlpha
        } else
            salary?.visibility = View.GONE
        if (jobAd.isConfidential)
            company?.text = view.context.getString(R.string.occ_juniorLabel_confidential)
        else
            company?.text = jobAd.companyName
        // The click closures capture this jobAd and position, so a tap reports the values from the
        // holder's latest bind.
        view.setOnClickListener { actionsListener.onJobItemSelected(jobAd, position, ActionClick.DETAIL.value) }
        jobAdsCardLinearActionFavorite?.setOnClickListener {
            actionsListener.onJobItemSelected(
                jobAd,
                position,
                ActionClick.FAVORITE.value
            )
        }
        jobAdsCardLinearActionShare?.setOnClickListener {
            actionsListener.onJobItemSelected(
                jobAd,
                position,
                ActionClick.SHARE.value
            )
        }
        // Both checks change jobAd, and every later line that reads isFavorite or isApplied
        // depends on them running first.
        checkJobFavorite(jobAd)
        checkJobApplied(jobAd)
        if (jobAd.isFavorite == 1)
            favoriteBtn?.setImageResource(R.drawable.ic_favorite)
        else
            favoriteBtn?.setImageResource(R.drawable.favorite_default_24px)

        // Once the ad is applied, the button still takes taps but reports nothing.
        applyBtn?.setOnClickListener {
            if (jobAd.isApplied != 1)
                actionsListener.onJobItemSelected(jobAd, position, ActionClick.APPLY.value)
        }

        // Redirected ads swap the apply button container for the external link container, and
        // exactly one of the two is visible.
        if (jobAd.isRedirected) {
            binding.applyButtonContainer.visibility = View.GONE
            binding.externalLinkContainer.visibility = View.VISIBLE
        } else {
            binding.externalLinkContainer.visibility = View.GONE
            binding.applyButtonContainer.visibility = View.VISIBLE
        }

        // Applied cards show the sent label with a check icon and grey out every text field. The
        // else branch restores the normal colors and removes the icon, which a recycled holder
        // needs.
        if (jobAd.isApplied == 1) {
            applyBtn?.text = view.context.getString(R.string.jobAd_applicationSent)
            applyBtn?.setTextColor(ContextCompat.getColor(view.context, R.color.jobAdCardDarkGrey))
            applyBtn?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.ic_applications_check
                ),
                null
            )
            title?.setTextColor(ContextCompat.getColor(view.context, R.color.jobSerpDarkGrey))
            salary?.setTextColor(ContextCompat.getColor(view.context, R.color.jobSerpDarkGrey))
            company?.setTextColor(ContextCompat.getColor(view.context, R.color.jobSerpDarkGrey))
            location?.setTextColor(ContextCompat.getColor(view.context, R.color.jobSerpDarkGrey))
            date?.setTextColor(ContextCompat.getColor(view.context, R.color.jobSerpDarkGrey))
        } else {
            applyBtn?.text = view.context.getString(R.string.jobAd_apply)
            applyBtn?.setTextColor(ContextCompat.getColor(view.context, R.color.jobAdCardTeal))
            applyBtn?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            title?.setTextColor(ContextCompat.getColor(view.context, R.color.jobAdCardDarkGrey))
            salary?.setTextColor(ContextCompat.getColor(view.context, R.color.jobAdCardDarkGrey))
            company?.setTextColor(ContextCompat.getColor(view.context, R.color.jobAdCardDarkGrey))
            location?.setTextColor(ContextCompat.getColor(view.context, R.color.jobAdCardGrey))
            date?.setTextColor(ContextCompat.getColor(view.context, R.color.jobAdCardGrey))
        }
        // Hidden here so that standout and premium binds, which call this first, start from a
        // plain card and show only what they need.
        binding.jobAdsCardBulletContainer.visibility = View.GONE
        binding.jobAdsCardPremiumTag.visibility = View.GONE
        // Stored last, after the ad's favorite and applied flags have been refreshed.
        this.job = jobAd
    }

    fun bindPremiumJob(
        jobAd: JobAds,
        actionsListener: SuggestionCallback.OnAds,
        position: Int
    ) {
        // A premium card is the standout card plus the tag. The tag must be shown after
        // bindStandoutJob because the basic bind hides it.
        bindStandoutJob(jobAd, actionsListener, position)
        binding.jobAdsCardPremiumTag.visibility = View.VISIBLE
    }

    fun bindStandoutJob(
        jobAd: JobAds,
        actionsListener: SuggestionCallback.OnAds,
        position: Int
    ) {
        bindBasicJob(jobAd, actionsListener, position)
        // bindBasicJob hid the strip, and it is shown again for standout and premium cards.
        jobAdsCardStrip?.visibility = View.VISIBLE
        if (jobAd.bullets != null) {
            if (jobAd.bullets!!.isNotEmpty()) {
                binding.jobAdsCardBulletContainer.visibility = View.VISIBLE
                // One to three bullets fill the rows in order, and rows past the count are hidden.
                // For example, two bullets show rows 1 and 2 with their descriptions and hide row
                // 3.
                when (jobAd.bullets!!.size) {
                    1 -> {
                        binding.jobAdsCardBullet1.visibility = View.VISIBLE
                        binding.jobAdsCardBullet1Text.text = jobAd.bullets!![0].description
                        binding.jobAdsCardBullet2.visibility = View.GONE
                        binding.jobAdsCardBullet3.visibility = View.GONE
                    }
                    2 -> {
                        binding.jobAdsCardBullet1.visibility = View.VISIBLE
                        binding.jobAdsCardBullet1Text.text = jobAd.bullets!![0].description
                        binding.jobAdsCardBullet2.visibility = View.VISIBLE
                        binding.jobAdsCardBullet2Text.text = jobAd.bullets!![1].description
                        binding.jobAdsCardBullet3.visibility = View.GONE
                    }
                    3 -> {
                        binding.jobAdsCardBullet1.visibility = View.VISIBLE
                        binding.jobAdsCardBullet1Text.text = jobAd.bullets!![0].description
                        binding.jobAdsCardBullet2.visibility = View.VISIBLE
                        binding.jobAdsCardBullet2Text.text = jobAd.bullets!![1].description
                        binding.jobAdsCardBullet3.visibility = View.VISIBLE
                        binding.jobAdsCardBullet3Text.text = jobAd.bullets!![2].description
                    }
                }
            } else {
                // An empty list hides the container, the same as a null one.
                binding.jobAdsCardBulletContainer.visibility = View.GONE
            }
        } else {
            binding.jobAdsCardBulletContainer.visibility = View.GONE
        }
        // Confidential ads keep the logo that the basic bind hid. Other ads show it, with an
        // accessibility description made of the label, a space and the company name.
        if (!jobAd.isConfidential) {
            companyLogo?.visibility = View.VISIBLE
            companyLogo?.contentDescription =
                view.context.getString(R.string.accesibility_companyLogo) + " " + jobAd.companyName
            addPicture(companyLogo, jobAd.logoUrl)
        }
    }

}
