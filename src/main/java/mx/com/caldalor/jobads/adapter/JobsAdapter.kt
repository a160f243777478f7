/*
 * Feeds a RecyclerView with a list of job ads framed by one header row and one footer row, so
 * adapter positions run from the header at 0, through the ads, to the footer at list.size + 1.
 * Holder draws each ad in layers: premium binding runs standout binding, which runs basic binding
 * and then adds the strip, bullets and logo. The header's text depends on the ratio, totalDocs and
 * expanded values that setHeader stores. The footer's view-more control calls back through
 * OnActionsClickListener. After setTrackCTR has been called, attaching an ad card hands that ad to
 * the onClickToRate callback for impression tracking.
 */
package mx.com.caldalor.jobads.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.component.ButtonOcc
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.JobAdsCardBinding
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.animation.AnimationHelper
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence
import mx.com.caldalor.utilities.makeSnackBar

class JobsAdapter(private val listener: OnActionsClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the ads only, not the header or footer, so list index = adapter position - 1. It is
     * public and mutable, and direct changes to it are not announced to the RecyclerView.
     */
    val list: MutableList<JobAd> = ArrayList()

    /**
     * Set by setHeader, read by the header's bind and passed to onClickToRate on each tracked
     * impression.
     */
    var expanded = false
    /**
     * The first bound header and footer holders are cached so setHeader, showFooter and hideFooter
     * can reach them later; before those rows are bound, the footer calls do nothing and
     * setHeader's values wait for the first header bind.
     */
    private var header: HeaderHolder? = null
    private var footer: FooterHolder? = null

    /**
     * Stays false until setTrackCTR is called; nothing in the adapter turns it back off.
     */
    private var trackCTR: Boolean = false

    private var abName: String = ""
    private var abDescription: String = ""
    private var ratio: String = ""
    private var oldRatio: String = ""
    private var totalDocs: String = ""

    /**
     * Does nothing by default, so impressions are dropped until setOnClickToRate supplies a
     * callback.
     */
    private var onClickToRate: (JobAd, Int, String, String, Boolean) -> Unit =
        { _, _, _, _, _ -> }

    /**
     * True when tracking is on and the ad is not marked isCTR. The adapter never sets isCTR
     * itself, so while that flag stays false the callback runs on every attach of the card.
     */
    private fun isCRT(job: JobAd): Boolean {
        return !job.isCTR && trackCTR
    }

    /**
     * Reads the ad from holder.job, which bindBasicJob sets last, so a holder that was never bound
     * reports nothing.
     */
    private fun sendImpressionTracking(holder: Holder) {
        holder.job?.let { job ->
            if (isCRT(job)) {
                onClickToRate(job, holder.bindingAdapterPosition, abName, abDescription, expanded)
            }
        }
    }

    /**
     * Empties the list without notifying the RecyclerView; loadItems calls notifyDataSetChanged
     * right after.
     */
    fun clear() {
        list.clear()
    }

    // Position 0 is the header, so ads start at position 1
    fun getItem(position: Int): JobAd {
        return list[position - 1]
    }

    // Ads plus header and footer
    override fun getItemCount(): Int {
        return list.size + 2
    }

    /**
     * Example: with three ads the count is 5, position 0 is the header, 1 to 3 are ads and 4
     * (list.size + 1) is the footer; with an empty list, 0 is the header and 1 the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            list.size + 1 -> TYPE_FOOTER
            else -> TYPE_AD
        }
    }

    /**
     * Does nothing if the footer row has not been bound yet.
     */
    fun hideFooter() = footer?.hide()

    /**
     * Replaces all ads and redraws the rows, but the header and footer are not set up again
     * because onBindViewHolder only binds them the first time.
     */
    fun loadItems(items: Collection<JobAd>) {
        clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> if (header == null) {
                header = holder
                header?.bind()
            }
            is FooterHolder -> {
                // The footer is set up once. If there are fewer than 30 ads at that moment it
                // starts hidden, and later list sizes change nothing unless showFooter or
                // hideFooter is called. Example: a footer first bound with 12 ads stays hidden
                // after a later loadItems of 40.
                if (footer == null) {
                    footer = holder
                    if (list.size < 30) footer?.hide()
                    footer?.setOnClickListener(View.OnClickListener { listener.onViewMoreClick() })
                }
            }
            else -> {
                val item = getItem(position)
                // jobType picks the card style: 0, 1 and any unknown value give a basic card, 2 a
                // standout card and 3 a premium card.
                when (item.jobType) {
                    0, 1 -> (holder as Holder).bindBasicJob(item, listener, position)
                    2 -> (holder as Holder).bindStandoutJob(item, listener, position)
                    3 -> (holder as Holder).bindPremiumJob(item, listener, position)
                    else -> (holder as Holder).bindBasicJob(item, listener, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Once a header or footer holder is cached, it is returned again, so each of those
            // rows keeps a single view.
            TYPE_HEADER -> header ?: HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.jobs_feed_header, parent, false))
            TYPE_AD -> Holder(LayoutInflater.from(parent.context).inflate(R.layout.job_ads_card, parent, false))
            else -> footer ?: FooterHolder(LayoutInflater.from(parent.context).inflate(R.layout.job_ads_footer, parent, false))
        }
    }

    /**
     * Tracking runs on attach rather than on bind, so a card can report each time it scrolls into
     * view. Any exception from the callback is logged and swallowed so it cannot break the attach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        try {
            if (holder is Holder) {
                this.sendImpressionTracking(holder)
            }
        } catch (exception: Exception) {
            Print.e("Tracking", "CTR fail")
        }
    }

    /**
     * Stores the header values and redraws the cached header; if the header row has not been bound
     * yet, the values are used at its first bind.
     */
    fun setHeader(ratio: String, oldRatio: String, totalDocs: String, expanded: Boolean) {
        this.ratio = ratio
        this.oldRatio = oldRatio
        this.totalDocs = totalDocs
        this.expanded = expanded
        header?.bind()
    }

    /**
     * The callback receives the ad, its binding adapter position, the A/B test name and
     * description from setTrackCTR, and the expanded flag.
     */
    fun setOnClickToRate(onClickToRate: (JobAd, Int, String, String, Boolean) -> Unit) {
        this.onClickToRate = onClickToRate
    }

    /**
     * Turns tracking on; until this is called, sendImpressionTracking never invokes the callback.
     */
    fun setTrackCTR(abTestName: String, abTestDescription: String) {
        this.abName = abTestName
        this.abDescription = abTestDescription
        this.trackCTR = true
    }

    fun showFooter() = footer?.show()

    /**
     * Both views are looked up as nullable, so each call skips any view the layout lacks. hide
     * uses INVISIBLE, which keeps the row's space.
     */
    inner class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val viewMoreButton: Button? = view.findViewById(R.id.jobs_feed_footer_button)
        private val viewMoreContent: ConstraintLayout? = view.findViewById(R.id.jobs_feed_footer_button_content)

        fun hide() {
            viewMoreButton?.visibility = View.INVISIBLE
            viewMoreContent ?: return
            viewMoreContent.visibility = View.INVISIBLE
        }

        fun setOnClickListener(listener: View.OnClickListener) {
            viewMoreButton?.setOnClickListener(listener)
            viewMoreContent?.setOnClickListener(listener)
        }

        fun show() {
            viewMoreButton?.visibility = View.VISIBLE
            viewMoreContent ?: return
            viewMoreContent.visibility = View.VISIBLE
        }
    }

    inner class HeaderHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val copyFrame: LinearLayout? = view.findViewById(R.id.copy_frame)
        private val ratioErrorDefault: TextView? = view.findViewById(R.id.ratio_error_default)
        private val totalVacancies: TextView? = view.findViewById(R.id.ratio)
        private val secondText: TextView? = view.findViewById(R.id.second_text)

        /**
         * Resets visibility first, so a later setHeader with empty values hides copy that an
         * earlier bind showed. secondText only gets its text set and keeps its layout visibility.
         */
        fun bind() {
            copyFrame?.visibility = View.GONE
            ratioErrorDefault?.visibility = View.GONE
            totalVacancies?.visibility = View.GONE

            // Example: expanded false, with ratio and totalDocs set but oldRatio empty, gives
            // false, so the header copy stays hidden. ratio and oldRatio are only tested here and
            // never displayed.
            val newCopy = oldRatio.isNotEmpty() && totalDocs.isNotEmpty() && ratio.isNotEmpty()

            if (expanded || newCopy) {
                ratioErrorDefault?.text = view.context.getString(R.string.jobs_feed_header_default_error_copy)
                secondText?.text = view.context.getString(R.string.jobs_feed_header_second_text)
                // totalDocs is passed as the format argument of the vacancies string.
                totalVacancies?.text = view.context.getString(R.string.jobs_feed_header_vacancies, totalDocs)

                copyFrame?.visibility = View.VISIBLE
                ratioErrorDefault?.visibility = View.VISIBLE
                totalVacancies?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * One reusable card, recycled across ads of every type, so each bind must reset every view it
     * changes. Views come from both the generated binding and findViewById. tags and tagsAffinity
     * use !!, so the card layout must contain them or construction throws.
     */
    inner class Holder(val view: View) : RecyclerView.ViewHolder(view) {

        private val binding = JobAdsCardBinding.bind(view)
        private val fullAlpha = 1.0f
        private val salary: TextViewOcc? = itemView.findViewById(R.id.salary)
        private val date: TextViewOcc? = itemView.findViewById(R.id.date)
        private val title: TextViewOcc? = itemView.findViewById(R.id.job_title)
        private val company: TextViewOcc? = itemView.findViewById(R.id.company)
        private val location: TextViewOcc? = itemView.findViewById(R.id.location)
        private val companyLogo: ImageView? = itemView.findViewById(R.id.company_logo)
        private val contentConfidence: ConstraintLayout? = itemView.findViewById(R.id.content_confidence)
        private val confidentialIcon: ImageView? = itemView.findViewById(R.id.confidential_icon)
        private val applyBtn: ButtonOcc? = itemView.findViewById(R.id.jobs_card_action_apply)
        private val favoriteBtn: ImageView? = itemView.findViewById(R.id.favourite)
        private val jobAdsCardStrip: FrameLayout? = itemView.findViewById(R.id.job_ads_card_strip)
        private val jobAdsCardLinearActionFavorite: LinearLayout? = itemView.findViewById(R.id.job_ads_card_linear_action_favorite)
        private val jobAdsCardLinearActionShare: LinearLayout? = itemView.findViewById(R.id.job_ads_card_linear_action_share)
        private val tags = itemView.findViewById<View>(R.id.tags_top)!!
        private val tagsAffinity = itemView.findViewById<View>(R.id.tags_affinity_top)!!

        /**
         * The ad last bound to this card, set at the end of bindBasicJob and read by impression
         * tracking on attach.
         */
        var job: JobAd? = null

        private fun addPicture(imageView: ImageView?, logoURL: String?) {
            if (imageView != null) {
                // A null or empty URL, or the generic no-logo path, makes no request, and the
                // layout's placeholder replaces a recycled card's earlier logo.
                if (logoURL != null && logoURL.isNotEmpty() && !logoURL.contains("images/logos/common/no_logo.jpg")) {
                    Picasso.get()
                        .load(logoURL)
                        .placeholder(R.drawable.no_logo_gray)
                        .error(R.drawable.no_logo_gray)
                        .into(imageView)
                } else {
                    // Cancelling drops any load still pending for a previous ad, so it cannot land
                    // on this recycled card.
                    Picasso.get().cancelRequest(imageView)
                    imageView.setImageResource(R.drawable.ic_placeholder)
                }
            }
        }

        /**
         * An applied card shows an in-process label with the progress view and fades the progress
         * to full alpha over 500 ms. It then switches to the applied label with a check icon and
         * hides the progress. It also turns the text to the primary colour and hides both tag
         * rows.
         */
        private fun checkApplied(jobAd: JobAd) {
            if (jobAd.isApplied) {
                applyBtn?.let { btn ->
                    btn.text = view.context.getString(R.string.jobs_in_process_tv)
                    binding.jobAdsCardActionProggress.visibility = View.VISIBLE
                    btn.setTextColor(ContextCompat.getColor(view.context, R.color.dark_blue))
                    btn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binding.jobAdsCardActionProggress
                        .animate()
                        .alpha(1f)
                        .setDuration(500)
                        .withEndAction {
                            btn.text = view.context.getString(R.string.jobs_applied_tv)
                            binding.jobAdsCardActionProggress.visibility = View.GONE
                            btn.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, ContextCompat.getDrawable(
                                    view.context,
                                    R.drawable.ic_check_circle
                                ), null
                            )
                        }
                        .start()
                }
                title?.setTextColor(ContextCompat.getColor(view.context, R.color.primary))
                salary?.setTextColor(ContextCompat.getColor(view.context, R.color.primary))
                company?.setTextColor(ContextCompat.getColor(view.context, R.color.primary))
                location?.setTextColor(ContextCompat.getColor(view.context, R.color.primary))
                date?.setTextColor(ContextCompat.getColor(view.context, R.color.primary))
                tags.visibility = View.GONE
                tagsAffinity.visibility = View.GONE
            } else {
                // Cancelling stops a pending fade from an earlier applied ad. Its end action only
                // runs when the animation ends normally, so it cannot rewrite this recycled card's
                // label to applied.
                binding.jobAdsCardActionProggress.animate().cancel()
                binding.jobAdsCardActionProggress.visibility = View.GONE
                applyBtn?.let { btn ->
                    btn.text = view.context.getString(R.string.jobs_apply_tv)
                    btn.setTextColor(ContextCompat.getColor(view.context, R.color.white))
                    btn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                title?.setTextColor(ContextCompat.getColor(view.context, R.color.dark_blue))
                salary?.setTextColor(ContextCompat.getColor(view.context, R.color.dark_blue))
                company?.setTextColor(ContextCompat.getColor(view.context, R.color.dark_blue))
                location?.setTextColor(ContextCompat.getColor(view.context, R.color.dark_blue))
                date?.setTextColor(ContextCompat.getColor(view.context, R.color.dark_blue))
            }
        }

        /**
         * Verified takes precedence over confidential: a verified ad shows the real company name
         * with the verified icon, a confidential one shows the confidential label with a question
         * icon, and any other ad hides the icon. Example: an ad both verified and confidential
         * shows its name, yet the logo block below still skips the logo because it tests
         * isConfidential. The !! calls require contentConfidence and company, and for standout ads
         * companyLogo, in the layout.
         */
        private fun checkConfidentialAndVerified(isConfidential: Boolean, isVerified: Boolean, companyName: String?,
                                                 logoUrl: String?, isStandoutJob: Boolean) {

            if (isVerified) {
                company?.text = companyName
                confidentialIcon?.visibility = View.VISIBLE
                confidentialIcon?.setImageResource(R.drawable.verfied)
                // Disabled so the verified icon does not respond to the snackbar click set at the
                // end; only the question icon stays enabled.
                confidentialIcon?.isEnabled = false

                AnimationHelper.jobConfidenceOrVerifiedIcon(contentConfidence!!, company!!)

            } else if (isConfidential) {
                company?.text = view.context.getString(R.string.jobs_confidential)
                confidentialIcon?.visibility = View.VISIBLE
                confidentialIcon?.setImageResource(R.drawable.question_circle)
                confidentialIcon?.isEnabled = true

                AnimationHelper.jobConfidenceOrVerifiedIcon(contentConfidence!!, company!!)
            } else {
                confidentialIcon?.visibility = View.GONE
                company?.text = companyName

                if (isStandoutJob) {
                    AnimationHelper.jobNormalIcon(contentConfidence!!, company!!, companyLogo!!)
                } else {
                    company?.typeface = Utils.getOpenSansFont(view.context, 4)
                }
            }

            // Only standout and premium binding reach here with isStandoutJob true. Basic binding
            // hides the logo beforehand, so basic and confidential cards keep it hidden.
            if (isStandoutJob && !isConfidential) {
                companyLogo?.visibility = View.VISIBLE
                companyLogo?.contentDescription = "${view.context.getString(R.string.ds_logo)} $companyName"
                addPicture(companyLogo, logoUrl)
            }

            confidentialIcon?.setOnClickListener { v -> makeSnackBar(v, view.context.getString(R.string.jobs_confidential_message), 16) }
        }

        /**
         * Keeps a true applied flag from the ad and otherwise asks the local applications store,
         * so an application recorded on the device marks the card even when the ad data says not
         * applied. The flag is written onto the shared JobAd, so later binds and the apply click
         * see it.
         */
        private fun checkJobApplied(jobAd: JobAd) {
            if (!jobAd.isApplied) {
                val persistence = MyApplicationsPersistence(App.appContext)
                val isApplied = persistence.isApplied(jobAd.id)
                jobAd.isApplied = isApplied
            }
        }

        /**
         * Unlike checkJobApplied, this always replaces isFavorite with the local favorites store's
         * answer, so the favorite flag in the ad data is overridden either way.
         */
        private fun checkJobFavorite(jobAd: JobAd) {
            val favoritePersistence = FavoritePersistence(App.appContext)
            val isFavorite = favoritePersistence.isFavorite(jobAd.id)
            jobAd.isFavorite = isFavorite
        }

        /**
         * Hides the strip, bullets and premium tag that standout and premium cards turn on, so a
         * recycled card loses them. Order matters in three ways. The local favorite and applied
         * lookups run before the favorite icon and checkApplied are set. checkApplied runs after
         * the tag rows, so applied cards end with tags hidden. job is set last.
         */
        fun bindBasicJob(jobAd: JobAd, actionsListener: OnActionsClickListener, position: Int) {
            date?.text = jobAd.datePublish
            title?.typeface = Utils.getOpenSansFont(view.context, 4)
            title?.text = jobAd.title
            location?.text = jobAd.location
            applyBtn?.typeface = Utils.getOpenSansFont(view.context, 4)

            tagsAffinity.visibility = View.GONE
            // A provisional icon from the incoming flag; it is set again below after the local
            // favorites lookup may change isFavorite.
            favoriteBtn?.setImageResource(if (jobAd.isFavorite) R.drawable.favourite else R.drawable.unfavourite)

            if (jobAd.showSalary) {
                salary?.text = jobAd.salary
                salary?.alpha = fullAlpha
            } else {
                salary?.text = view.context.getString(R.string.jobs_salary_empty)
                salary?.alpha = fullAlpha
            }

            companyLogo?.visibility = View.GONE
            checkConfidentialAndVerified(jobAd.isConfidential, jobAd.isVerified, jobAd.companyName, jobAd.logoUrl, false)

            tags.visibility = View.GONE
            if (jobAd.tags) tags.visibility = View.VISIBLE

            // The affinity tag shows only when affinity and its meta both exist and score reaches
            // meta.scorer; otherwise it stays hidden from the reset above. Example: score 80 with
            // scorer 70 shows it, while score 60 does not.
            jobAd.affinity?.also { affinity ->
                affinity.meta?.also { meta ->
                    tagsAffinity.visibility = View.GONE
                    if (affinity.score >= meta.scorer) tagsAffinity.visibility = View.VISIBLE
                }
            }

            // Redirected ads swap the apply button for the external link container.
            if (jobAd.isRedirected) {
                binding.applyButtonContainer.visibility = View.GONE
                binding.externalLinkContainer.visibility = View.VISIBLE
            } else {
                binding.externalLinkContainer.visibility = View.GONE
                binding.applyButtonContainer.visibility = View.VISIBLE
            }

            // Click handlers capture the adapter position given at bind time, which counts the
            // header, so the first ad reports 1.
            itemView.setOnClickListener { actionsListener.onAdClick(jobAd, position) }

            // isFavorite is read when the card is tapped, so the listener gets the value after the
            // local lookup below.
            jobAdsCardLinearActionFavorite?.setOnClickListener { actionsListener.onFavoriteClick(jobAd.id, jobAd.isFavorite, position) }
            jobAdsCardLinearActionShare?.setOnClickListener { actionsListener.onShareClick(jobAd) }

            jobAdsCardStrip?.visibility = View.GONE
            checkJobFavorite(jobAd)
            checkJobApplied(jobAd)

            favoriteBtn?.setImageResource(R.drawable.unfavourite)
            if (jobAd.isFavorite) favoriteBtn?.setImageResource(R.drawable.favourite)

            // isApplied is also read at tap time, so once an ad is marked applied, further taps
            // are ignored.
            applyBtn?.setOnClickListener {
                if (!jobAd.isApplied) actionsListener.onApplyClick(jobAd, position)
            }

            checkApplied(jobAd)

            binding.jobAdsCardBulletContainer.visibility = View.GONE
            binding.jobAdsCardPremiumTag.visibility = View.GONE

            job = jobAd
        }

        /**
         * A premium card is a standout card plus the premium tag, which basic binding has just
         * hidden.
         */
        fun bindPremiumJob(jobAd: JobAd, actionsListener: OnActionsClickListener, position: Int) {
            bindStandoutJob(jobAd, actionsListener, position)
            binding.jobAdsCardPremiumTag.visibility = View.VISIBLE
        }

        /**
         * Runs the basic bind first, then shows the strip and bullets. It then reruns the company
         * block with isStandoutJob true so the logo and standout animation apply.
         */
        fun bindStandoutJob(jobAd: JobAd, actionsListener: OnActionsClickListener, position: Int) {
            bindBasicJob(jobAd, actionsListener, position)

            jobAdsCardStrip?.visibility = View.VISIBLE

            if (jobAd.bullets.isNotEmpty()) {
                binding.jobAdsCardBulletContainer.visibility = View.VISIBLE
                // One or two bullets fill that many rows and hide the rest; three or more show
                // only the first three. Example: with five bullets, bullets 0 to 2 are shown and
                // the last two are not.
                when (jobAd.bullets.size) {
                    1 -> {
                        binding.jobAdsCardBullet1.visibility = View.VISIBLE
                        binding.jobAdsCardBullet1Text.text = jobAd.bullets[0]
                        binding.jobAdsCardBullet2.visibility = View.GONE
                        binding.jobAdsCardBullet3.visibility = View.GONE
                    }
                    2 -> {
                        binding.jobAdsCardBullet1.visibility = View.VISIBLE
                        binding.jobAdsCardBullet1Text.text = jobAd.bullets[0]
                        binding.jobAdsCardBullet2.visibility = View.VISIBLE
                        binding.jobAdsCardBullet2Text.text = jobAd.bullets[1]
                        binding.jobAdsCardBullet3.visibility = View.GONE
                    }
                    else -> {
                        binding.jobAdsCardBullet1.visibility = View.VISIBLE
                        binding.jobAdsCardBullet1Text.text = jobAd.bullets[0]
                        binding.jobAdsCardBullet2.visibility = View.VISIBLE
                        binding.jobAdsCardBullet2Text.text = jobAd.bullets[1]
                        binding.jobAdsCardBullet3.visibility = View.VISIBLE
                        binding.jobAdsCardBullet3Text.text = jobAd.bullets[2]
                    }
                }
            } else {
                binding.jobAdsCardBulletContainer.visibility = View.GONE
            }

            checkConfidentialAndVerified(jobAd.isConfidential, jobAd.isVerified, jobAd.companyName, jobAd.logoUrl, true)
        }
    }

    /**
     * Callbacks the host receives from cards and the footer; positions are adapter positions, with
     * the header at 0.
     */
    interface OnActionsClickListener {
        fun onAdClick(item: JobAd, position: Int)
        fun onFavoriteClick(jobAdId: Int, isFavorite: Boolean, position: Int)
        fun onShareClick(item: JobAd)
        fun onApplyClick(item: JobAd, position: Int)
        fun onViewMoreClick()
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder, where
         * any type other than header or ad builds the footer.
         */
        private const val TYPE_HEADER: Int = 0
        private const val TYPE_AD: Int = 1
        private const val TYPE_FOOTER: Int = 2
    }
}
