/*
 * Feeds suggested job ads into a RecyclerView, picking one of three bind styles per ad and acting
 * on the taps the holders report back through SuggestionCallback.OnAds. Each holder gets this
 * adapter as its listener, so a tap calls onJobItemSelected with the ad, its bound position and an
 * ActionClick value. Detail opens JobAdDetailActivity from the host activity, favorite and apply
 * go to login dialogs, and share builds an Intent for the callback set by setShareAction.
 */
package mx.com.caldalor.suggestions.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobads.model.JobAds
import mx.com.caldalor.suggestions.view.SuggestionCallback
import mx.com.caldalor.utilities.AlertDialog

class SuggestionsAdsAdapter(
    private val adsList: MutableList<JobAds>,
    private val activity: MainActivity
) : RecyclerView.Adapter<SuggestionsAdsHolder>(), SuggestionCallback.OnAds {

    /**
     * Starts as a no-op, so share taps do nothing until setShareAction replaces it; the adapter
     * builds the share Intent but never starts it itself.
     */
    private var onShare: (Intent) -> Unit = {}
    override fun onBindViewHolder(holder: SuggestionsAdsHolder, position: Int) {
        // Any type value outside the ones listed below falls back to the basic card.
        val job = adsList[position]
        // Job type: 0 basic, 1 standout, 2 and 3 premium
        when (job.jobType) {
            0 -> holder.bindBasicJob(job, this, position)
            1 -> holder.bindStandoutJob(job, this, position)
            2, 3 -> holder.bindPremiumJob(job, this, position)
            else -> holder.bindBasicJob(job, this, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SuggestionsAdsHolder = SuggestionsAdsHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.job_ads_card, parent, false)
    )


    override fun getItemCount(): Int {
        return adsList.size
    }

    fun addAll(items: List<JobAds>) {
        adsList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only empties the backing list; the view catches up on the next notify call, such as the one
     * in addAll.
     */
    fun clear() {
        adsList.clear()
    }

    override fun onJobItemSelected(job: JobAds, position: Int, action: Int) {
        // Action values with no matching branch are ignored.
        when (action) {
            ActionClick.DETAIL.value -> onClickDetail(job, position)
            ActionClick.FAVORITE.value -> onClickFavorite()
            ActionClick.SHARE.value -> onClickShare(job)
            ActionClick.APPLY.value -> onClickApply(job)
        }
    }

    private fun onClickDetail(job: JobAds, position: Int) {
        val intent = Intent(activity, JobAdDetailActivity::class.java)
        // isApplied reflects the stored state, because the holder's bind overwrote the ad's flag
        // before any tap could reach here.
        intent.putExtra(
            "data",
            JobAdExtraInfo(
                jobAdId = job.id.toString(),
                origin = "search_recommendations",
                jobType = job.jobType.toString(),
                isApplied = job.isApplied == 1,
                tRank = job.rank
            )
        )
        // This is the position captured when the card was bound, so it may not match if the list
        // has changed since.
        intent.putExtra("extra_position", position)
        activity.startActivityForResult(intent, 1)
    }

    private fun onClickFavorite() {
        AlertDialog.loginAlert(
            activity,
            R.string.saveJobAd_title,
            R.string.jobSearch_record_msg_need_login
        )
    }

    private fun onClickShare(job: JobAds) {
        val url = "https://www.caldalor.com.mx/empleo/oferta/${job.id}/?share=mcandroid"
        val title = activity.resources.getString(R.string.jobSearch_share_title)
        val intent = Utils.newShareIntent(activity, url, title)
        onShare(intent)
    }

    private fun onClickApply(job: JobAds) {
        AlertDialog.jobRedirect2Login(job.id, job.isRedirected, activity)
    }

    fun setShareAction(shareAction: (share: Intent) -> Unit) {
        onShare = shareAction
    }

}
