/*
 * Keeps its own list of vacancies and reports each change with a range notification, so callers
 * clear and append pages through clearItems and addItems rather than replacing the list. Every
 * view holder gets the one shared listener, which routes a card's action by kind; detail and share
 * start activities for result on the host activity, which then receives those results.
 */
package mx.com.caldalor.suggestions.controller

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.databinding.JobAdsCardBinding
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.suggestions.adapter.ActionClick
import mx.com.caldalor.suggestions.adapter.SuggestionCallback
import mx.com.caldalor.suggestions.adapter.SuggestionsViewHolder
import mx.com.caldalor.utils.Actions

/**
 * The suggested jobs of the older suggestion screens, as job cards. A card opens the job's detail
 * (its result carries extra_position back); share offers the job's link (request code 2000);
 * apply is given to onApply.
 */
class JobAdapter(
    private val algorithm: Algorithm,
    private val activity: Activity,
    private val onApply: (Vacant) -> Unit,
) : RecyclerView.Adapter<SuggestionsViewHolder>() {

    private val items = mutableListOf<Vacant>()

    /**
     * SHARE and APPLY have their own paths; every other action, such as a tap on the card itself,
     * opens the detail.
     */
    private val listener = SuggestionCallback.OnVacant { vacant, position, action ->
        when (action) {
            ActionClick.SHARE -> share(vacant)
            ActionClick.APPLY -> onApply(vacant)
            else -> detail(vacant, position)
        }
    }

    fun clearItems() {
        // The count is read before clear, since after it the size is zero and the removal would
        // cover no rows.
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun addItems(newItems: List<Vacant>) {
        // New rows start at the old size: with 10 items and a page of 5, rows 10 to 14 are
        // reported inserted.
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    fun refreshItem(position: Int) {
        // Positions outside the list, such as -1 or one past the end, are ignored rather than
        // notified.
        if (position in items.indices) notifyItemChanged(position)
    }

    /**
     * Only M2L maps to the m2l origin; any other algorithm reports as mjr.
     */
    private fun origin(): String = if (algorithm == Algorithm.M2L) "suggestions_m2l" else "suggestions_mjr"

    private fun detail(vacant: Vacant, position: Int) {
        // The detail gets the id as text, the origin and whether isApplied equals 1; the card's
        // position goes in extra_position so the returned result can point back at the row.
        val intent = Intent(activity, JobAdDetailActivity::class.java)
            .putExtra("data", JobAdExtraInfo(vacant.id.toString(), origin = origin(), isApplied = vacant.isApplied == 1))
            .putExtra("extra_position", position)
        activity.startActivityForResult(intent, REQUEST_DETAIL)
    }

    private fun share(vacant: Vacant) {
        val title = activity.getString(R.string.app_name)
        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, "https://www.jobboard.example/empleo/oferta/${vacant.id}/?share=mcandroid")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .setType("text/plain")
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.job_ad_share)), REQUEST_SHARE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionsViewHolder =
        SuggestionsViewHolder(JobAdsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindViewHolder(holder: SuggestionsViewHolder, position: Int) {
        holder.bind(vacant = items[position], position = position)
    }

    override fun getItemCount(): Int = items.size

    private companion object {
        const val REQUEST_DETAIL = 1
        const val REQUEST_SHARE = Actions.ACTION_SHARE
    }
}
