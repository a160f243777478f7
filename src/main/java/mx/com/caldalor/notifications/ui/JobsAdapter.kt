/*
 * Shows job cards built in code, with no layout file, in a list fed by appending items through
 * addItem. onCreateViewHolder builds each card once, and the Holder keeps its views so binding
 * needs no lookups. onBindViewHolder fills those views from the item at a position and wires their
 * clicks to the listener.
 */
package mx.com.caldalor.notifications.ui

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R

/**
 * The jobs of a post-apply message, one card each (title, company, date and salary) with its
 * actions: the card opens the job; save, apply and share go to the listener.
 */
class JobsAdapter(private val listener: JobActionListener) : RecyclerView.Adapter<JobsAdapter.Holder>() {

    private val items = mutableListOf<JobItem>()

    class Holder(val row: LinearLayout, val title: TextView, val detail: TextView, val favorite: Button, val apply: Button, val share: Button) :
        RecyclerView.ViewHolder(row)

    fun addItem(item: JobItem) {
        // Stamps each item with its index at insertion: the third item added gets 2.
        item.position = items.size
        items.add(item)
    }

    /**
     * Out-of-range positions give null rather than throwing.
     */
    fun getItem(position: Int): JobItem? = items.getOrNull(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // Turns 16dp into pixels: at density 2.0 this is 32 px, with any fraction truncated.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
        val detail = TextView(context)
        val actions = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val favorite = Button(context)
        val apply = Button(context).apply { setText(R.string.apply) }
        val share = Button(context).apply { setText(R.string.job_ad_share) }
        listOf(favorite, apply).forEach(actions::addView)
        // Share takes a line of its own, where its words fit.
        listOf(title, detail, actions, share).forEach(row::addView)
        return Holder(row, title, detail, favorite, apply, share)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // Empty fields are dropped so no stray separators show: company "A", no date and salary
        // "B" give "A · B".
        holder.detail.text = listOf(item.companyName, item.publishDate, item.salary).filter { it.isNotEmpty() }.joinToString(" · ")
        // Only the value 1 counts as saved; any other value shows the empty star.
        holder.favorite.text = if (item.favorite == 1) "★" else "☆"
        // Listeners are set again on every bind because holders are reused, and each click gets
        // the position captured at bind time.
        holder.row.setOnClickListener { listener.openJob(item, position) }
        holder.favorite.setOnClickListener { listener.onPrimaryAction(item, position) }
        // An applied job keeps its apply button, but it is disabled.
        holder.apply.isEnabled = !item.isApplied
        holder.apply.setOnClickListener { listener.onFastApply(item, position) }
        holder.share.setOnClickListener { listener.shareJobOffer(item) }
    }

    override fun getItemCount(): Int = items.size
}
