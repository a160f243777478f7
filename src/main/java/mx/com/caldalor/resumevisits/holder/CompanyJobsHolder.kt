/*
 * Binds one job ad (Vacant) onto a shared card layout in three tiers: premium calls standout,
 * which calls basic, and each tier adds views on top of the one before. The basic bind first hides
 * the logo, strip, bullets and premium tag, so a recycled holder never keeps extras from an
 * earlier, higher-tier item; standout and premium then show them again. While binding, the holder
 * reads favorite and applied state from local persistence and writes it back into the Vacant
 * itself. Every tap is passed to the adapter callback with the item, its position and an integer
 * action code.
 */
package mx.com.caldalor.resumevisits.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.databinding.JobAdsCardBinding
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.publishDateVacant
import mx.com.caldalor.helper.salary
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.animation.AnimationHelper
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence
import mx.com.caldalor.resumevisits.view.CompanyJobsAdapterCallBack
import mx.com.caldalor.utilities.makeSnackBar

class CompanyJobsHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Logo URLs that contain this path count as having no real logo, so the local placeholder
         * is shown instead of downloading it.
         */
        private const val ROOT_IMG = "images/logos/common/no_logo.jpg"
    }

    private val halfAlpha = 0.5f
    private val fullAlpha = 1f
    /**
     * Bound once per holder and reused for every bind, so each bind must set or reset every view
     * it touches.
     */
    private val binding = JobAdsCardBinding.bind(view)

    private fun addPicture(imageView: ImageView?, logoURL: String?) {
        logoURL.let messageURL@{
            // Loads only when the view exists and the URL is non-null, non-empty and not the
            // placeholder logo. Otherwise no request is made and any earlier image is cleared back
            // to the layout's placeholder.
            if (imageView != null && logoURL != null && logoURL.isNotEmpty() && !logoURL.contains(
                    ROOT_IMG
                )
            ) {
                // `it` is the same logoURL, already checked above to be non-null and non-empty.
                Glide.with(view).load(it).into(imageView)
            } else if (imageView != null) {
                // Clearing cancels any pending Glide request on this view, so a slow load started
                // for a previous item cannot replace the placeholder afterwards.
                Glide.with(view).clear(imageView)
                imageView.setImageResource(R.drawable.ic_placeholder)
            }
        }
    }

    /**
     * Overwrites the flag on the Vacant with the stored value (1 for favorite, 0 for not), so the
     * list model follows local persistence on every bind.
     */
    private fun checkJobFavorite(job: Vacant) {
        if (FavoritePersistence(App.appContext).isFavorite(job.id)) job.isFavorite = 1
        else job.isFavorite = 0
    }

    /**
     * Keeps the Int flag and the Boolean in step; the card styling below reads only the Boolean.
     */
    private fun checkJobApplied(job: Vacant) {
        if (MyApplicationsPersistence(App.appContext).isApplied(job.id)) {
            job.isApplied = 1
            job.applied = true
        } else {
            job.isApplied = 0
            job.applied = false
        }
    }

    @SuppressLint("StringFormatInvalid", "ResourceAsColor")
    fun bindBasicCompanyJobs(
        vacant: Vacant,
        callBack: CompanyJobsAdapterCallBack,
        position: Int
    ) {
        // Requires a non-null publishDate and at least one location; otherwise this bind throws
        // before any click listener is set.
        with(binding)
        {
            //Set date publish
            jobAdsCardDate.text = publishDateVacant(vacant.publishDate!!)

            //Set Title
            jobAdsCardTitle.typeface = Utils.getOpenSansFont(view.context, 4)
            jobAdsCardTitle.text = vacant.title

            //Set location
            jobAdsCardLocation.text = vacant.location[0].stateName

            //set Container and visibility
            jobAdsCardActionApply.typeface = Utils.getOpenSansFont(view.context, 4)
            jobAdsCardLogoImage.visibility = View.GONE
            jobAdsCardStrip.visibility = View.GONE
            // This icon comes from the incoming flag; it is set again after checkJobFavorite
            // below, once the stored state is known.
            jobAdsCardActionFavorite.setImageResource(
                if (vacant.isFavorite == 1) {
                    R.drawable.action_favorite_icn_del
                } else {
                    R.drawable.action_favorite_icn
                }
            )
            //set salary or not
            if (vacant.showSalary) {
                // When showSalary is true, both minSalary and maxSalary must be non-null.
                jobAdsCardSalary.visibility = View.VISIBLE
                jobAdsCardSalary.text =
                    salary(view.context, vacant.minSalary!!, vacant.maxSalary!!)
                jobAdsCardSalary.alpha = fullAlpha
            } else jobAdsCardSalary.visibility = View.GONE

            //set company name and icon
            if (vacant.isVerified) {
                // For verified jobs, show an info icon and the name of the company
                iconConfidential.visibility = View.VISIBLE
                jobAdsCardCompany.text = vacant.companyName
                // Disabled, so the info snackbar listener set below does not fire for verified
                // jobs; only the confidential branch enables it.
                iconConfidential.isEnabled = false
                iconConfidential.setImageResource(R.drawable.trapesio_verificado)
                AnimationHelper.jobConfidenceOrVerifiedIcon(
                    contentConfidence,
                    jobAdsCardCompany
                )
            } else if (vacant.isConfidential) {
                //for confidential jobs, show an info icon and the confidential text
                iconConfidential.visibility = View.VISIBLE
                jobAdsCardCompany.text =
                    view.context.getString(R.string.confidential_text)
                iconConfidential.isEnabled = true
                iconConfidential.setImageResource(R.drawable.trapesio_mini)
                AnimationHelper.jobConfidenceOrVerifiedIcon(
                    contentConfidence,
                    jobAdsCardCompany
                )
            } else {
                //Normal job
                iconConfidential.visibility = View.GONE
                jobAdsCardCompany.text = vacant.companyName
                jobAdsCardCompany.alpha = fullAlpha
                AnimationHelper.jobNormalIcon(
                    contentConfidence,
                    jobAdsCardCompany,
                    jobAdsCardLogoImage
                )
            }
            // Set on every bind, replacing the listener from the previous item; in the normal
            // branch the icon is hidden, so it cannot be tapped.
            iconConfidential.setOnClickListener {
                it.makeSnackBar(
                    view.context.getString(R.string.info_verify),
                    16
                )
            }

            //set apply
            checkJobFavorite(vacant)
            checkJobApplied(vacant)
            // This is the final favorite icon, based on the persisted state that checkJobFavorite
            // has just written.
            if (vacant.isFavorite == 1)
                binding.jobAdsCardActionFavorite.setImageResource(R.drawable.action_favorite_icn_del)
            else
                binding.jobAdsCardActionFavorite.setImageResource(R.drawable.action_favorite_icn)

            // Applied jobs show in the muted content_400_ink color with an "applied" drawable at
            // the end of the button. Other jobs use the primary dark color and have that drawable
            // removed, which matters when a card is recycled.
            if (vacant.applied) {
                jobAdsCardActionApply.text =
                    view.context.getString(R.string.applied_button)
                jobAdsCardActionApply.setTextColor(ContextCompat.getColor(view.context, com.google.android.material.R.color.design_default_color_primary_dark))
                jobAdsCardActionApply.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(view.context, R.drawable.applied),
                    null
                )
                jobAdsCardTitle.setTextColor(ContextCompat.getColor(view.context, R.color.content_400_ink))
                jobAdsCardSalary.setTextColor(ContextCompat.getColor(view.context, R.color.content_400_ink))
                jobAdsCardCompany.setTextColor(ContextCompat.getColor(view.context, R.color.content_400_ink))
                jobAdsCardLocation.setTextColor(ContextCompat.getColor(view.context, R.color.content_400_ink))
                jobAdsCardDate.setTextColor(ContextCompat.getColor(view.context, R.color.content_400_ink))
            } else {
                jobAdsCardActionApply.text =
                    view.context.getString(R.string.apply_button_clear)
                jobAdsCardActionApply.setTextColor(ContextCompat.getColor(view.context, R.color.primary_light))
                jobAdsCardActionApply.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                jobAdsCardTitle.setTextColor(ContextCompat.getColor(view.context, com.google.android.material.R.color.design_default_color_primary_dark))
                jobAdsCardSalary.setTextColor(ContextCompat.getColor(view.context, com.google.android.material.R.color.design_default_color_primary_dark))
                // The company typeface is set only in this branch, so an applied card keeps
                // whatever typeface the layout or an earlier bind left.
                jobAdsCardCompany.typeface = Utils.getOpenSansFont(view.context, 4)
                jobAdsCardCompany.setTextColor(ContextCompat.getColor(view.context, com.google.android.material.R.color.design_default_color_primary_dark))
                jobAdsCardLocation.setTextColor(ContextCompat.getColor(view.context, com.google.android.material.R.color.design_default_color_primary_dark))
                jobAdsCardDate.setTextColor(ContextCompat.getColor(view.context, com.google.android.material.R.color.design_default_color_primary_dark))
            }

            //hidden here; the standout and premium bindings show them
            jobAdsCardBulletContainer.visibility = View.GONE
            jobAdsCardPremiumTag.visibility = View.GONE

            /** ACTIONS CLICKS */
            //apply clicked
            jobAdsCardActionApply.setOnClickListener {
                // Action codes sent to the callback are 1 for the card, 2 for favorite, 3 for
                // share and 4 for apply. Each listener captures the vacant and position of this
                // bind.
                callBack.onCompanyJobsItemSelected(
                    vacant, position,
                    4
                )
            }
            //favorite clicked
            jobAdsCardLinearActionFavorite.setOnClickListener {
                callBack.onCompanyJobsItemSelected(
                    vacant, position,
                    2
                )
            }
            //Share clicked
            jobAdsCardLinearActionShare.setOnClickListener {
                callBack.onCompanyJobsItemSelected(
                    vacant,
                    position,
                    3
                )
            }
            //Card Selected
            jobAdsCardContent.setOnClickListener {
                callBack.onCompanyJobsItemSelected(
                    vacant,
                    position,
                    1
                )
            }
        }
    }

    /**
     * Adds the highlighted strip, up to three bullet lines and the company logo on top of the
     * basic card.
     */
    fun bindStandoutCompanyJobs(
        vacant: Vacant,
        callBack: CompanyJobsAdapterCallBack,
        position: Int
    ) {
        bindBasicCompanyJobs(vacant, callBack, position)

        binding.jobAdsCardStrip.visibility = View.VISIBLE
        vacant.bullets.let { bullets ->
            if (bullets != null) {
                if (bullets.isNotEmpty()) {
                    binding.jobAdsCardBulletContainer.visibility = View.VISIBLE
                    // There are only three bullet slots. Sizes 1 and 2 hide the unused slots, and
                    // any larger list falls to else, so with five bullets only bullets[0] to
                    // bullets[2] appear.
                    when (bullets.size) {
                        1 -> {
                            binding.jobAdsCardBullet1.visibility = View.VISIBLE
                            binding.jobAdsCardBullet1Text.text = bullets[0].description
                            binding.jobAdsCardBullet2.visibility = View.GONE
                            binding.jobAdsCardBullet3.visibility = View.GONE
                        }
                        2 -> {
                            binding.jobAdsCardBullet1.visibility = View.VISIBLE
                            binding.jobAdsCardBullet1Text.text = bullets[0].description
                            binding.jobAdsCardBullet2.visibility = View.VISIBLE
                            binding.jobAdsCardBullet2Text.text = bullets[1].description
                            binding.jobAdsCardBullet3.visibility = View.GONE
                        }
                        else -> {
                            binding.jobAdsCardBullet1.visibility = View.VISIBLE
                            binding.jobAdsCardBullet1Text.text = bullets[0].description
                            binding.jobAdsCardBullet2.visibility = View.VISIBLE
                            binding.jobAdsCardBullet2Text.text = bullets[1].description
                            binding.jobAdsCardBullet3.visibility = View.VISIBLE
                            binding.jobAdsCardBullet3Text.text = bullets[2].description
                        }
                    }
                } else
                    binding.jobAdsCardBulletContainer.visibility = View.GONE
            } else
                binding.jobAdsCardBulletContainer.visibility = View.GONE
        }
        //set logo
        if (!vacant.isConfidential) {
            // Confidential jobs skip this block, so the logo stays hidden as the basic bind left
            // it and the company is not revealed. Otherwise the logo is described as the logo
            // label followed by the company name.
            binding.jobAdsCardLogoImage.visibility = View.VISIBLE
            //set content description
            binding.jobAdsCardLogoImage.contentDescription =
                view.context.getString(R.string.logo_description) + " " + vacant.companyName
            addPicture(binding.jobAdsCardLogoImage, vacant.logoUrl)
        }
    }

    /**
     * A premium card is the standout card plus the premium tag; the basic bind hides the tag again
     * when the holder is rebound.
     */
    fun bindPremiumCompanyJobs(
        vacant: Vacant,
        callBack: CompanyJobsAdapterCallBack,
        position: Int
    ) {
        bindStandoutCompanyJobs(vacant, callBack, position)
        binding.jobAdsCardPremiumTag.visibility = View.VISIBLE
    }
}
