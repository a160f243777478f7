/*
 * Fills one job-ad card from a Vacant inside a RecyclerView and reports taps on it to a
 * SuggestionCallback.OnVacant listener. bind optionally resizes the card for a horizontal list,
 * then picks a variant by job type. The premium variant calls the standout variant, which calls
 * the normal variant, and each adds views on top of the one before. The normal variant wires the
 * click targets and then sets salary, company, favorite and applied state. Favorite and applied
 * state are read from local persistence on each bind and written back into the Vacant, so binding
 * changes the model.
 */
package mx.com.caldalor.suggestions.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.databinding.JobAdsCardBinding
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.animation.AnimationHelper
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence
import mx.com.caldalor.utilities.makeSnackBar

/**
 * Each tap is sent to listener with the bound Vacant, the position given to bind and an
 * ActionClick value.
 */
class SuggestionsViewHolder(
    val binding: JobAdsCardBinding,
    val listener: SuggestionCallback.OnVacant,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * position is not read here; it is only passed on to listener. showTags turns on the tag row
     * handling in bindNormalJob and isVacantApplied.
     */
    fun bind(vacant: Vacant, position: Int, showTags: Boolean = false, isHorizontal: Boolean = false) {
        if(isHorizontal) {
            // getLayoutParams gives a width of MATCH_PARENT with dp margins, and the lines below
            // replace that width with a pixel value.
            binding.jobAdsCardRoot.layoutParams = getLayoutParams()
            binding.jobAdsCardRoot.invalidate()
            // For example, a screen 1080 px wide gives cards 1080 * 5 / 6 = 900 px wide.
            val displayMetrics = itemView.context.resources.displayMetrics
            // Horizontal cards take five sixths of the screen width
            binding.jobAdsCardRoot.layoutParams?.width = displayMetrics.widthPixels * 5 / 6
        }
        // A null result from getByValue is drawn as a normal job, so unknown type values still get
        // the base card. Other JobType values bind nothing.
        when (JobType.getByValue(vacant.jobType)) {
            JobType.NORMAL_JOB, null, JobType.CLASSIC_JOB -> bindNormalJob(vacant, position,showTags)
            JobType.STANDOUT_JOB -> bindStandoutJob(vacant, position,showTags)
            JobType.PREMIUM_JOB -> bindPremiumJob(vacant, position,showTags)
            else -> {}
        }
    }

    /**
     * This is the base layer. It hides the logo, strip, bullets and premium tag so that
     * bindStandoutJob and bindPremiumJob can show them again after calling it. It must therefore
     * run first in those paths.
     */
    private fun bindNormalJob(vacant: Vacant, position: Int, showTags: Boolean) {
        val font = Utils.getOpenSansFont(itemView.context, 4)
        binding.jobAdsCardDate.text = vacant.publishDate
        binding.jobAdsCardTitle.apply {
            typeface = font
            text = vacant.title
            // A marquee TextView only scrolls while it is selected, so this line and the
            // single-line horizontal scrolling are needed for the title to move.
            isSelected = true
            maxLines = 1
            setHorizontallyScrolling(true)
            ellipsize = TextUtils.TruncateAt.MARQUEE
        }
        // An empty vacant.location leaves no state name.
        binding.jobAdsCardLocation.text = vacant.location.firstOrNull()?.stateName
        binding.jobAdsCardActionApply.typeface = font
        binding.jobAdsCardLogoImage.visibility = View.GONE
        binding.jobAdsCardStrip.visibility = View.GONE

        // The tag row is hidden first, so a null tags object leaves it gone. It becomes visible
        // only when lessThan20 equals "1"; "0", an empty string or null keep it hidden.
        if(showTags){
            binding.tags.root.visibility = View.GONE
            vacant.tags?.let { tags ->
                binding.tags.root.visibility =
                    if (tags.lessThan20.isNullOrEmpty() || tags.lessThan20 != "1") View.GONE else View.VISIBLE
            }
        }

        binding.jobAdsCardBulletContainer.visibility = View.GONE
        binding.jobAdsCardPremiumTag.visibility = View.GONE

        // The lambda reads vacant.applied when tapped. isVacantApplied sets that flag later in
        // this same bind, so the value from persistence is the one checked.
        binding.jobAdsCardActionApply.setOnClickListener {
            if (vacant.applied.not()) {
                listener.onVacantItemSelected(
                    vacant,
                    position,
                    ActionClick.APPLY
                )
            }
        }
        // The vacant sent here carries the isFavorite value that checkVacantFavorite writes at the
        // end of this bind.
        binding.jobAdsCardLinearActionFavorite.setOnClickListener {
            listener.onVacantItemSelected(
                vacant,
                position,
                ActionClick.FAVORITE
            )
        }
        binding.jobAdsCardLinearActionShare.setOnClickListener {
            listener.onVacantItemSelected(
                vacant,
                position,
                ActionClick.SHARE
            )
        }
        // A tap anywhere on the content area asks for the detail view.
        binding.jobAdsCardContent.setOnClickListener {
            listener.onVacantItemSelected(
                vacant,
                position,
                ActionClick.DETAIL
            )
        }

        // isVacantApplied runs last because it recolors text that the earlier steps filled in, and
        // it can hide the tag row shown above.
        showSalary(vacant)
        showConfidential(vacant)
        checkVacantFavorite(vacant)
        isVacantApplied(vacant, showTags)
    }

    /**
     * Builds on the normal card, then adds the strip, up to three bullet rows and the company
     * logo.
     */
    private fun bindStandoutJob(vacant: Vacant, position: Int, showTags:Boolean) {
        bindNormalJob(vacant, position,showTags)
        binding.jobAdsCardStrip.visibility = View.VISIBLE
        // Only sizes one to three have a branch, and each of those branches sets all three rows.
        // For example, two bullets fill rows 1 and 2 and hide row 3.
        if (vacant.bullets.isNullOrEmpty().not()) {
            binding.jobAdsCardBulletContainer.visibility = View.VISIBLE
            when (vacant.bullets!!.size) {
                1 -> {
                    binding.jobAdsCardBullet1.visibility = View.VISIBLE
                    binding.jobAdsCardBullet1Text.text = vacant.bullets!![0].description
                    binding.jobAdsCardBullet2.visibility = View.GONE
                    binding.jobAdsCardBullet3.visibility = View.GONE
                }
                2 -> {
                    binding.jobAdsCardBullet1.visibility = View.VISIBLE
                    binding.jobAdsCardBullet1Text.text = vacant.bullets!![0].description
                    binding.jobAdsCardBullet2.visibility = View.VISIBLE
                    binding.jobAdsCardBullet2Text.text = vacant.bullets!![1].description
                    binding.jobAdsCardBullet3.visibility = View.GONE
                }
                3 -> {
                    binding.jobAdsCardBullet1.visibility = View.VISIBLE
                    binding.jobAdsCardBullet1Text.text = vacant.bullets!![0].description
                    binding.jobAdsCardBullet2.visibility = View.VISIBLE
                    binding.jobAdsCardBullet2Text.text = vacant.bullets!![1].description
                    binding.jobAdsCardBullet3.visibility = View.VISIBLE
                    binding.jobAdsCardBullet3Text.text = vacant.bullets!![2].description
                }
            }
        } else {
            binding.jobAdsCardBulletContainer.visibility = View.GONE
        }

        // Confidential ads keep the logo hidden from bindNormalJob. Otherwise loadImage shows it
        // only when a URL is present.
        if (vacant.isConfidential.not()) {
            loadImage(binding.jobAdsCardLogoImage, vacant.logoUrl)
        }
    }

    /**
     * A premium card is a standout card plus the premium tag.
     */
    private fun bindPremiumJob(vacant: Vacant, position: Int, showTags: Boolean) {
        bindStandoutJob(vacant, position,showTags)
        binding.jobAdsCardPremiumTag.visibility = View.VISIBLE
    }

    /**
     * The salary view is always shown. It holds either the salary text or a fixed string when the
     * ad does not show its salary.
     */
    private fun showSalary(vacant: Vacant) {
        binding.jobAdsCardSalary.visibility = View.VISIBLE
        binding.jobAdsCardSalary.text = if (vacant.showSalary) {
            vacant.salary
        } else {
            itemView.context.getString(R.string.salary_to_convenience)
        }
    }

    /**
     * Verified is tested before confidential, so an ad that is both shows the real company name
     * and the verified icon.
     */
    private fun showConfidential(vacant: Vacant) {
        when {
            vacant.isVerified -> {
                binding.apply {
                    iconConfidential.visibility = View.VISIBLE
                    jobAdsCardCompany.text = vacant.companyName
                    iconConfidential.setImageResource(R.drawable.ic_svg_resquest_verify)
                    // A disabled view does not deliver clicks, so the snackbar set below only
                    // appears from the confidential icon.
                    iconConfidential.isEnabled = false
                    AnimationHelper.jobConfidenceOrVerifiedIcon(contentConfidence, jobAdsCardCompany)
                }
            }
            vacant.isConfidential -> {
                binding.apply {
                    iconConfidential.visibility = View.VISIBLE
                    jobAdsCardCompany.text = itemView.context.getString(R.string.job_datail_confidential)
                    iconConfidential.setImageResource(R.drawable.ic_svg_confidential)
                    iconConfidential.isEnabled = true
                    AnimationHelper.jobConfidenceOrVerifiedIcon(contentConfidence, jobAdsCardCompany)
                }
            }
            else -> {
                binding.apply {
                    iconConfidential.visibility = View.GONE
                    jobAdsCardCompany.text = vacant.companyName
                    jobAdsCardCompany.alpha = 1.0f
                    AnimationHelper.jobNormalIcon(contentConfidence, jobAdsCardCompany, jobAdsCardLogoImage)
                }
            }
        }
        // The listener is set in every case, but in the plain case the icon is gone and cannot be
        // tapped.
        binding.iconConfidential.setOnClickListener {
            it.makeSnackBar(itemView.context.getString(R.string.info_confidential_message), 16)
        }
    }

    private fun checkVacantFavorite(vacant: Vacant) {
        // The stored favorites decide the state on every bind and overwrite vacant.isFavorite with 1
        // or 0.
        val isFavorite = FavoritePersistence(App.appContext).isFavorite(vacant.id)
        binding.apply {
            if (isFavorite) {
                vacant.isFavorite = 1
                jobAdsCardActionFavorite.setImageResource(R.drawable.ic_occ_favorite_active)
            } else {
                vacant.isFavorite = 0
                jobAdsCardActionFavorite.setImageResource(R.drawable.ic_occ_favorite_inactive)
            }
        }
    }

    /**
     * A null or empty URL leaves the view's visibility untouched, so it stays gone as
     * bindNormalJob left it. The same drawable is shown while loading and on failure.
     */
    private fun loadImage(imageView: ImageView, url: String?) {
        if (url.isNullOrEmpty().not()) {
            imageView.visibility = View.VISIBLE
            Picasso.get()
                .load(url)
                .placeholder(R.drawable.ic_job_without_logo)
                .error(R.drawable.ic_job_without_logo)
                .into(imageView)
        }
    }

    /**
     * setMargins takes left, top, right and bottom, so the card gets 8 dp on the left, 3 dp above
     * and below, and none on the right. The dpToPixel results are asserted non-null.
     */
    private fun getLayoutParams(): ViewGroup.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val startMargin = Utils.dpToPixel(8)
        val verticalMargin = Utils.dpToPixel(3)
        layoutParams.setMargins(
            startMargin!!,
            verticalMargin!!,
            0,
            verticalMargin
        )
        return layoutParams
    }

    /**
     * An applied card shows a loading label and progress view, then after a 500 ms alpha animation
     * switches to a done label with a check icon. Because this runs on every bind, the sequence
     * replays whenever an applied card is rebound.
     */
    private fun isVacantApplied(vacant: Vacant, showTags: Boolean = false) {
        // The stored applications decide the state, and isApplied and applied are kept in step.
        val isApplied = MyApplicationsPersistence(App.appContext).isApplied(vacant.id)
        if (isApplied) {
            vacant.isApplied = 1
            vacant.applied=true
        } else {
            vacant.isApplied = 0
            vacant.applied=false
        }
        if (vacant.applied) {
            // Gray marks the card's texts as already applied. The apply label itself stays
            // black_22.
            val color = ContextCompat.getColor(itemView.context, R.color.gray_4c)
            binding.jobAdsCardActionProggress.visibility = View.VISIBLE
            binding.jobAdsCardActionApply.let {
                it.text = itemView.context.getString(R.string.job_details_send_application_loading)
                it.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black_22
                    )
                )
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
            binding.jobAdsCardActionProggress.animate().alpha(1f).setDuration(500L)
                .withEndAction {
                    binding.jobAdsCardActionProggress.visibility = View.GONE
                    binding.jobAdsCardActionApply.let {
                        it.text =
                            itemView.context.getString(R.string.job_details_send_application_done)
                        it.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.black_22
                            )
                        )
                        it.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, ContextCompat.getDrawable(
                                itemView.context, R.drawable.ic_checked
                            ), null
                        )
                    }
                }
            binding.jobAdsCardTitle.setTextColor(color)
            binding.jobAdsCardSalary.setTextColor(color)
            binding.jobAdsCardCompany.setTextColor(color)
            binding.jobAdsCardLocation.setTextColor(color)
            binding.jobAdsCardDate.setTextColor(color)
            // An applied card hides the tag row even when lessThan20 is "1".
            if(showTags) {
                binding.tags.root.visibility = View.GONE
            }
        } else {
            // This cancels any animation left over from an earlier applied bind of this recycled
            // view before the card is reset.
            binding.jobAdsCardActionProggress.animate().cancel()
            binding.jobAdsCardActionProggress.visibility = View.GONE
            // Texts go back to black_22 while the apply label uses black_33, undoing the colors
            // and icon set in the applied branch.
            val color = ContextCompat.getColor(itemView.context, R.color.black_22)
            binding.jobAdsCardActionApply.let {
                it.text = itemView.context.getString(R.string.job_details_send_application)
                it.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black_33
                    )
                )
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
            binding.jobAdsCardTitle.setTextColor(color)
            binding.jobAdsCardSalary.setTextColor(color)
            // The company typeface is reset only in this branch; the applied branch changes only
            // its color.
            binding.jobAdsCardCompany.apply {
                typeface = Utils.getOpenSansFont(itemView.context, 4)
                setTextColor(color)
            }
            binding.jobAdsCardLocation.setTextColor(color)
            binding.jobAdsCardDate.setTextColor(color)
        }
    }
}
