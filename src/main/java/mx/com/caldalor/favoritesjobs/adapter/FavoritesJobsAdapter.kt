/*
 * Shows saved job ads as cards in a RecyclerView, followed by one footer row that holds a
 * view-more button. Items arrive through addAll, and onBindViewHolder picks a card binding by the
 * ad's jobType. The premium binding builds on the standout binding, which builds on the plain card
 * binding. Selection lives in each FavoriteJobAd's isSelected flag and in the companion flag
 * enableSelection: a long click starts selection mode, taps toggle items while the mode is on, and
 * the mode ends once no item in the bound list is selected. All user actions go to
 * FavoritesActionsCallBack.
 */
package mx.com.caldalor.favoritesjobs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.component.ButtonOcc
import mx.com.caldalor.core.model.favorite.FavoriteJobAd
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.databinding.JobAdsCardBinding
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.favoritesjobs.view.FavoritesActionsCallBack
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.animation.AnimationHelper
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence
import mx.com.caldalor.utilities.makeSnackBar

const val TYPE_ITEM = 1
const val TYPE_FOOTER = 2

class FavoritesJobsAdapter(private val listener: FavoritesActionsCallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data for every card position. Card rows use indexes 0 until list.size, and the
     * footer takes index list.size.
     */
    val list: ArrayList<FavoriteJobAd> = ArrayList()
    /**
     * Set the first time a footer holder is bound. Until then showFooter and hideFooter do
     * nothing.
     */
    private var footer: FooterHolder? = null

    /**
     * Example: with 12 items loaded, adding 20 leaves 20 items. With 20 loaded, adding 20 more
     * leaves 40. The whole set is redrawn either way.
     */
    fun addAll(items: Collection<FavoriteJobAd>) {
        // With fewer than 20 items loaded the list is replaced instead of extended
        if (list.size < 20) {
            list.clear()
        }
        list.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
    }

    override fun getItemCount(): Int {
        // One extra row is always counted for the footer. An empty list therefore still has one
        // row: the footer at position 0.
        return list.size + 1
    }

    /**
     * The footer is the index just past the last item, so it stays last however many items are
     * loaded.
     */
    private fun isFooter(position: Int): Boolean {
        return position == list.size
    }

    override fun getItemViewType(position: Int): Int {
        if (isFooter(position)) {
            return FOOTER
        }
        return AD
    }

    /**
     * Hides only the view-more button, not the row. Does nothing until a footer has been bound.
     */
    fun hideFooter() = footer?.hide()

    /**
     * The footer is wired only on its first bind. The view-more click goes to the listener and the
     * button starts hidden until showFooter is called. Later footer binds leave it as it is.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is FooterHolder) {
            if (footer == null) {
                footer = viewHolder
                footer?.setOnClickListener {
                    listener.onViewMoreClick()
                }
                hideFooter()
            }
        } else if (viewHolder is Holder) {
            // Guards against a card position past the end of the list.
            if (list.size > position) {
                // Types 0 and 1 get the plain card, 2 the standout card and 3 the premium card.
                // Any other value leaves the holder showing whatever it last held.
                when (list[position].jobAd.jobType) {
                    0, 1 -> {
                        viewHolder.bindFavoritesJobs(position, listener, list)
                    }
                    2 -> {
                        viewHolder.bindFavoritesJobsStandout(position, listener, list)
                    }
                    3 -> {
                        viewHolder.bindFavoritesJobsPremium(position, listener, list)
                    }
                }
            }
        }
    }

    /**
     * AD types inflate a new card binding. Any other type returns the held footer holder if one
     * exists, and otherwise inflates the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == AD) {
            val binding =
                JobAdsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            Holder(binding)
        } else {
            footer?.let {
                it
            } ?: run {
                val footerView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_footer_recycler, parent, false)
                FooterHolder(footerView)
            }
        }
    }

    fun showFooter() = footer?.show()

    /**
     * Only flips the flag on the list entry. No notify is sent, so nothing is redrawn here.
     */
    fun updateItem(position: Int) {
        list[position].isSelected = true
    }

    /**
     * Every method is a no-op when the layout has no view-more button.
     */
    inner class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val viewMoreButton: ButtonOcc? = itemView.findViewById(R.id.viewMoreButton)
        fun hide() {
            viewMoreButton?.run {
                this.visibility = View.INVISIBLE
            }
        }

        fun setOnClickListener(listener: View.OnClickListener) {
            viewMoreButton?.run {
                this.setOnClickListener(listener)
            }
        }

        fun show() {
            viewMoreButton?.run {
                this.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds one job card. Each bind call resets the text, colours, visibility and click listeners,
     * so a recycled holder shows nothing from its previous ad.
     */
    inner class Holder(private val binding: JobAdsCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the adapter's own list from the last bind. It is read by selectedFavorites.
         */
        private var mItems: ArrayList<FavoriteJobAd>? = null
        /**
         * halfAlpha is the one used for selected or inactive cards.
         */
        private val fullAlpha = 1.0f
        private val halfAlpha = 0.5f

        /**
         * Nothing is loaded for a null or empty URL or for the shared no-logo image, so the view
         * shows the layout's placeholder. Any earlier logo is cleared first, since holders are
         * recycled.
         */
        private fun addPicture(imageView: ImageView?, logoURL: String?) {
            imageView?.run {
                Glide.with(binding.root).clear(imageView)
                setImageResource(R.drawable.ic_placeholder)
                logoURL?.run {
                    if (logoURL.isNotEmpty() && !logoURL.contains("images/logos/common/no_logo.jpg")) {
                        Glide.with(binding.root)
                            .load(logoURL)
                            .into(imageView)
                    }
                }
            }
        }

        /**
         * Re-reads the applied state from persistence on every bind and writes it into the ad, so
         * setIsApplied and the apply button's enabled state use the current value.
         */
        private fun checkJobApplied(favoriteJobAd: FavoriteJobAd) {
            favoriteJobAd.jobAd.run {
                isApplied =
                    MyApplicationsPersistence(App.appContext).isApplied(this.id)
            }
        }

        /**
         * Same as checkJobApplied but for the favourite flag, which setFavoriteButton reads right
         * after.
         */
        private fun checkJobFavorite(favoriteJobAd: FavoriteJobAd) {
            favoriteJobAd.jobAd.run {
                isFavorite =
                    FavoritePersistence(App.appContext).isFavorite(this.id)
            }
        }

        /**
         * Null before the first bind. After that, each read builds a new list of the items whose
         * isSelected is set, and the list is empty when none are.
         */
        private val selectedFavorites: ArrayList<FavoriteJobAd>?
            get() {
                var result: ArrayList<FavoriteJobAd>? = null
                mItems?.let {
                    result = ArrayList()
                    for (favorite in it) {
                        if (favorite.isSelected) {
                            result!!.add(favorite)
                        }
                    }
                }
                return result
            }

        /**
         * Selected cards hide the date, show the check mark, grey the salary, disable the apply,
         * favourite and share actions, and halve the logo alpha. Unselected cards undo this and
         * then call refreshCard, so the inactive styling is put back. The apply button is
         * re-enabled only when the ad is not applied.
         */
        private fun onSelectItem(favoriteJobAd: FavoriteJobAd) {
            val jobAd = favoriteJobAd.jobAd
            if (favoriteJobAd.isSelected) {
                binding.apply {
                    jobAdsCardDate.visibility = View.GONE
                    this.icRoundedCheck.visibility = View.VISIBLE
                    this.jobAdsCardSalary.setTextColor(
                        ContextCompat.getColor(root.context, R.color.gray)
                    )
                    this.jobAdsCardActionApply.isEnabled = false
                    this.jobAdsCardLinearActionFavorite.isEnabled = false
                    this.jobAdsCardLinearActionShare.isEnabled = false
                    this.jobAdsCardLogoImage.alpha = halfAlpha

                    // The 20 dp right padding is added only for types 0 and 1. The else branch
                    // resets it to zero.
                    if (jobAd.jobType != 3 && jobAd.jobType != 2) {
                        this.jobAdsCardTitle.setPadding(0, 0, Utils.dpToPixel(20), 0);
                    }
                }
            } else {
                binding.apply {
                    this.icRoundedCheck.visibility = View.GONE
                    this.jobAdsCardDate.visibility = View.VISIBLE
                    this.jobAdsCardTitle.setPadding(0, 0, 0, 0);

                    refreshCard(jobAd.jobType, favoriteJobAd.active)
                    this.jobAdsCardActionApply.isEnabled = !jobAd.isApplied
                    this.jobAdsCardLinearActionFavorite.isEnabled = true
                    this.jobAdsCardLinearActionShare.isEnabled = true
                }
            }
        }

        /**
         * In selection mode a tap toggles the item and recounts the selection. For example, with
         * two items selected, tapping one leaves one selected and the mode stays on. Tapping the
         * last one leaves none, so enableSelection turns off. Outside the mode a tap opens the ad
         * through onAdClick.
         */
        private fun onSelectionClick(
            favoriteJobAd: FavoriteJobAd,
            position: Int, listener: FavoritesActionsCallBack
        ) {
            if (enableSelection) {
                favoriteJobAd.isSelected = !favoriteJobAd.isSelected
                listener.onItemSelected(favoriteJobAd)
                onSelectItem(favoriteJobAd)
                // selectedFavorites is not null here, because the bind that installed this
                // listener set mItems first.
                enableSelection = selectedFavorites!!.isNotEmpty()
            } else {
                listener.onAdClick(favoriteJobAd, position)
            }
        }

        /**
         * A long click only starts selection mode; it is ignored once the mode is on. The bind's
         * listener returns true, so the event is consumed and no plain click follows.
         */
        private fun onSelectionLongClick(
            favoriteJobAd: FavoriteJobAd,
            position: Int, listener: FavoritesActionsCallBack
        ) {
            if (!enableSelection) {
                favoriteJobAd.isSelected = true
                updateItem(position)
                enableSelection = true
                listener.onItemSelected(favoriteJobAd)
                onSelectItem(favoriteJobAd)
            }
        }

        /**
         * Applies the type styling: the strip is hidden for type 0 and shown for 1, 2 and 3, and
         * the premium tag is shown for 2 and 3. The alphas are reset to full. An inactive ad then
         * overrides this with a hidden strip, half alpha and grey text on every text field and on
         * the apply button.
         */
        private fun refreshCard(jobType: Int, isActive: Boolean) {
            binding.run {
                when (jobType) {
                    0 -> {
                        this.jobAdsCardStrip.visibility = View.GONE
                        this.jobAdsCardSalary.setTextColor(
                            ContextCompat.getColor(root.context, R.color.occ_gray)
                        )
                    }

                    1 -> {
                        this.jobAdsCardStrip.visibility = View.VISIBLE
                        this.jobAdsCardSalary.setTextColor(
                            ContextCompat.getColor(root.context, R.color.occ_gray)
                        )

                    }
                    2, 3 -> {
                        this.jobAdsCardPremiumTag.visibility = View.VISIBLE
                        this.jobAdsCardStrip.visibility = View.VISIBLE
                        this.jobAdsCardSalary.setTextColor(
                            ContextCompat.getColor(root.context, R.color.occ_gray)
                        )
                    }
                }
                this.jobAdsCardLogoImage.alpha = fullAlpha
                this.jobAdsCardLinearActionShare.alpha = fullAlpha

                if (!isActive) {
                    this.jobAdsCardStrip.visibility = View.GONE
                    val color = ContextCompat.getColor(root.context, R.color.gray)
                    this.jobAdsCardLinearActionShare.alpha = halfAlpha
                    this.jobAdsCardLogoImage.alpha = halfAlpha
                    this.jobAdsCardSalary.setTextColor(color)
                    jobAdsCardTitle.setTextColor(color)
                    jobAdsCardDate.setTextColor(color)
                    jobAdsCardCompany.setTextColor(color)
                    jobAdsCardLocation.setTextColor(color)
                    jobAdsCardActionApply.setTextColor(color)
                }
            }
        }

        private fun setFavoriteButton(jobAd: JobAd) {
            val image: Int = if (jobAd.isFavorite) {
                R.drawable.ic_favorite_selected
            } else {
                R.drawable.ic_favorite_not_selected
            }
            binding.jobAdsCardActionFavorite.setImageResource(image)
        }

        /**
         * An applied ad gets the applied label with a trailing check icon, grey text and hidden
         * tags. Otherwise the card gets the apply-now label, no icon and the normal grey colours.
         * Because this runs after setTags, the applied state wins over the tags.
         */
        private fun setIsApplied(jobAd: JobAd) {
            binding.apply {
                if (jobAd.isApplied) {
                    this.jobAdsCardActionApply.text =
                        root.context.getString(R.string.JobDetailActionApplied)
                    this.jobAdsCardActionApply.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.occ_gray
                        )
                    )
                    this.jobAdsCardActionApply.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(root.context, R.drawable.ic_yes),
                        null
                    )
                    jobAdsCardTitle.setTextColor(ContextCompat.getColor(root.context, R.color.gray))
                    jobAdsCardCompany.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.gray
                        )
                    )
                    jobAdsCardSalary.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.gray
                        )
                    )
                    jobAdsCardDate.setTextColor(ContextCompat.getColor(root.context, R.color.gray))
                    jobAdsCardLocation.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.gray
                        )
                    )
                    tags.root.visibility = View.GONE
                } else {
                    this.jobAdsCardActionApply.text =
                        root.context.getString(R.string.general_apply_now)
                    this.jobAdsCardActionApply.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.occ_select_button
                        )
                    )
                    this.jobAdsCardActionApply.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    jobAdsCardTitle.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.occ_gray
                        )
                    )
                    jobAdsCardCompany.typeface = Utils.getOpenSansFont(
                        root.context,
                        4
                    )
                    jobAdsCardCompany.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.occ_gray
                        )
                    )
                    jobAdsCardSalary.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.occ_gray
                        )
                    )
                    jobAdsCardDate.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.occ_gray
                        )
                    )
                    jobAdsCardLocation.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.occ_gray
                        )
                    )
                }
            }
        }

        /**
         * Verified is checked first, so an ad that is both verified and confidential shows the
         * real company name and the verified icon. Confidential ads show the placeholder company
         * text with an info icon. All other ads hide the icon.
         */
        private fun setIsConfidential(job: JobAd) {
            binding.apply {
                if (job.isVerified) {
                    this.jobAdsCardCompany.text = job.companyName
                    this.iconConfidential.setImageResource(R.drawable.ic_verified)
                    this.iconConfidential.visibility = View.VISIBLE
                    this.jobAdsCardCompany.isEnabled = false
                    AnimationHelper.jobConfidenceOrVerifiedIcon(
                        this.contentConfidence,
                        this.jobAdsCardCompany
                    )
                } else if (job.isConfidential) {
                    this.jobAdsCardCompany.text =
                        root.context.getString(R.string.text_confidential_company)
                    this.iconConfidential.setImageResource(R.drawable.ic_info)
                    this.iconConfidential.visibility = View.VISIBLE
                    this.jobAdsCardCompany.isEnabled = true
                    AnimationHelper.jobConfidenceOrVerifiedIcon(
                        this.contentConfidence,
                        this.jobAdsCardCompany
                    )
                } else {
                    this.iconConfidential.visibility = View.GONE
                    this.jobAdsCardCompany.text = job.companyName
                    this.jobAdsCardCompany.alpha = fullAlpha
                    AnimationHelper.jobNormalIcon(
                        this.contentConfidence,
                        this.jobAdsCardCompany,
                        this.jobAdsCardLogoImage
                    )
                }
                // Set on every bind, including when the icon is hidden. A tap shows the
                // confidential-company tooltip in a snackbar.
                this.iconConfidential.setOnClickListener { v ->
                    val message = root.context.getString(R.string.text_confidential_company_tooltip)
                    v.makeSnackBar(message, 16)
                }
            }
        }

        /**
         * When the salary is hidden, its old text is left in place but not shown.
         */
        private fun setSalary(job: JobAd) {
            binding.apply {
                if (job.showSalary) {
                    this.jobAdsCardSalary.visibility = View.VISIBLE
                    this.jobAdsCardSalary.text = job.salary
                    this.jobAdsCardSalary.alpha = fullAlpha
                } else {
                    this.jobAdsCardSalary.visibility = View.GONE
                }
            }
        }

        private fun setTags(job: JobAd) {
            if (job.tags) {
                binding.tags.root.visibility = View.VISIBLE
            } else {
                binding.tags.root.visibility = View.GONE
            }
        }

        /**
         * Order matters here. The persistence checks must run before setFavoriteButton and
         * setIsApplied, which read the flags they refresh. onSelectItem runs last, so the selected
         * or inactive styling overrides the colours set earlier.
         */
        fun bindFavoritesJobs(
            position: Int,
            actionsCallBack: FavoritesActionsCallBack,
            items: ArrayList<FavoriteJobAd>
        ) {
            // Kept so that selectedFavorites can count selections across the whole list, not only
            // this card.
            mItems = items
            val favoriteJobAd = items[position]

            favoriteJobAd.jobAd.let { jobAd ->
                binding.apply {
                    this.jobAdsCardDate.text = jobAd.datePublish
                    this.jobAdsCardTitle.typeface = Utils.getOpenSansFont(root.context, 4)
                    this.jobAdsCardTitle.text = jobAd.title
                    this.jobAdsCardLocation.text = jobAd.location
                    // The logo, strip, bullets and premium tag are hidden here for the plain card.
                    // The standout binding turns the strip and logo back on after this call.
                    this.jobAdsCardLogoImage.visibility = View.GONE
                    this.jobAdsCardStrip.visibility = View.GONE

                    setTags(jobAd)
                    setSalary(jobAd)
                    setIsConfidential(jobAd)
                    checkJobFavorite(favoriteJobAd)
                    checkJobApplied(favoriteJobAd)
                    setFavoriteButton(jobAd)
                    setIsApplied(jobAd)

                    if (jobAd.isRedirected) {
                        this.applyButtonContainer.visibility = View.GONE
                        this.externalLinkContainer.visibility = View.VISIBLE
                    } else {
                        this.externalLinkContainer.visibility = View.GONE
                        this.applyButtonContainer.visibility = View.VISIBLE
                    }

                    this.jobAdsCardBulletContainer.visibility = View.GONE
                    this.jobAdsCardPremiumTag.visibility = View.GONE

                    // Listeners are replaced on every bind. Each one captures this bind's position
                    // and item, so callbacks report the position the card had when it was bound.
                    this.jobAdsCardActionApply.setOnClickListener {
                        actionsCallBack.onApplyClick(favoriteJobAd, position)
                    }

                    this.jobAdsCardLinearActionShare.setOnClickListener {
                        actionsCallBack.onShareClick(favoriteJobAd)
                    }

                    this.jobAdsCardContent.setOnClickListener {
                        onSelectionClick(favoriteJobAd, position, actionsCallBack)
                    }

                    this.jobAdsCardContent.setOnLongClickListener {
                        onSelectionLongClick(favoriteJobAd, position, actionsCallBack)
                        true
                    }

                    this.jobAdsCardLinearActionFavorite.setOnClickListener {
                        actionsCallBack.onFavoriteClick(favoriteJobAd, position)
                    }

                    onSelectItem(favoriteJobAd)
                }
            }
        }

        /**
         * Runs the full standout bind, then shows the premium tag as the last step.
         */
        fun bindFavoritesJobsPremium(
            position: Int,
            actionsCallBack: FavoritesActionsCallBack,
            items: ArrayList<FavoriteJobAd>
        ) {
            bindFavoritesJobsStandout(position, actionsCallBack, items)
            binding.jobAdsCardPremiumTag.visibility = View.VISIBLE
        }

        /**
         * Runs the plain bind first, then adds the strip, up to three bullets and the company
         * logo. Anything set here overrides the plain card's hidden defaults.
         */
        fun bindFavoritesJobsStandout(
            position: Int,
            actionsCallBack: FavoritesActionsCallBack,
            items: ArrayList<FavoriteJobAd>
        ) {
            bindFavoritesJobs(position, actionsCallBack, items)
            val jobAd = items[position].jobAd
            binding.apply {
                this.jobAdsCardStrip.visibility = View.VISIBLE

                if (jobAd.bullets.isEmpty()) {
                    this.jobAdsCardBulletContainer.visibility = View.GONE
                } else {
                    this.jobAdsCardBulletContainer.visibility = View.VISIBLE
                    this.jobAdsCardBullet1.visibility = View.GONE
                    this.jobAdsCardBullet2.visibility = View.GONE
                    this.jobAdsCardBullet3.visibility = View.GONE
                    // Only indexes 0 to 2 have rows, so any bullets after the third are not shown.
                    for (bullet in jobAd.bullets) {
                        when (jobAd.bullets.indexOf(bullet)) {
                            0 -> {
                                this.jobAdsCardBullet1.visibility = View.VISIBLE
                                this.jobAdsCardBullet1Text.text = bullet
                            }
                            1 -> {
                                this.jobAdsCardBullet2.visibility = View.VISIBLE
                                this.jobAdsCardBullet2Text.text = bullet
                            }
                            2 -> {
                                this.jobAdsCardBullet3.visibility = View.VISIBLE
                                this.jobAdsCardBullet3Text.text = bullet
                            }
                        }
                    }
                }

                // The logo and its accessibility label are set only for non-confidential ads.
                // Confidential ads keep the logo hidden as set by the plain bind.
                if (!jobAd.isConfidential) {
                    this.jobAdsCardLogoImage.visibility = View.VISIBLE
                    this.jobAdsCardLogoImage.contentDescription = root.context.getString(R.string.general_company) + " " + jobAd.companyName
                    addPicture(this.jobAdsCardLogoImage, jobAd.logoUrl)
                }
            }
        }
    }

    /**
     * Companion state is shared by every adapter instance and every holder, not kept per list.
     */
    companion object {
        // True while the list is in multi-selection mode
        @JvmField
        var enableSelection = false
        /**
         * These are the values getItemViewType returns and onCreateViewHolder checks.
         */
        private const val AD = 1
        private const val FOOTER = 2
    }
}
