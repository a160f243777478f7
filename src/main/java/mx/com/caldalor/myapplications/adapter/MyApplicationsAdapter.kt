/*
 * Shows a list of JobAd items followed by one footer row with a "view more" button. addAll appends
 * items with a range-insert notification, and clearList empties the list. Every position before
 * mItems.size is an item row, and the position mItems.size is the footer. Taps on items come back
 * through onJobItemSelected and go to the listener. showFooter and hideFooter act only on the
 * footer holder that was bound most recently, so they do nothing until the footer has been bound
 * once.
 */
package mx.com.caldalor.myapplications.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.myapplications.holder.FooterHolder
import mx.com.caldalor.myapplications.holder.ItemHolder
import mx.com.caldalor.myapplications.view.MyApplicationsActionsCallBack

class MyApplicationsAdapter(
    private val mContext: Context,
    private val mListener: JobsAdapter.OnActionsClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), MyApplicationsActionsCallBack {
    private var mFooter: FooterHolder? = null
    private val mItems: ArrayList<JobAd> = arrayListOf()

    /**
     * With 3 items, positions 0–2 are items and position 3 is the footer.
     */
    private fun isFooter(position: Int) = position == mItems.size

    fun addAll(items: List<JobAd>?) {
        val last = mItems.size
        // A null list throws here, because of the !! operator.
        mItems.addAll(items!!)
        // Only the new tail range is announced, so rows that already exist are not rebound.
        notifyItemRangeInserted(last, items.size)
    }

    fun clearList() {
        mItems.clear()
        notifyDataSetChanged()
    }

    /**
     * The extra row is the footer, so the count is 1 even when the list is empty.
     */
    override fun getItemCount(): Int = mItems.size + 1

    override fun getItemViewType(position: Int): Int = if (isFooter(position)) TYPE_FOOTER else TYPE_ITEM

    /**
     * itemCount - 2 equals mItems.size - 1. On an empty list this index is -1 and the call throws.
     */
    fun getLast(): JobAd = mItems[itemCount - 2]

    fun hideFooter() {
        // INVISIBLE keeps the footer's space in the layout.
        mFooter?.viewMoreButton?.visibility = View.INVISIBLE
    }

    fun isNotEmpty(): Boolean = mItems.isNotEmpty()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is ItemHolder -> {
                // This skips binding when the position has no item behind it.
                if (mItems.size <= position) return
                viewHolder.bindMyApplications(mItems[position], position, this)
            }
            is FooterHolder -> {
                // The footer holder last bound is kept and wired. The first starts hidden until
                // showFooter is called; a later one takes over the earlier one's state.
                if (mFooter !== viewHolder) {
                    viewHolder.viewMoreButton.visibility = mFooter?.viewMoreButton?.visibility ?: View.INVISIBLE
                    mFooter = viewHolder
                    viewHolder.viewMoreButton.setOnClickListener { mListener.onViewMoreClick() }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than TYPE_ITEM, which here means TYPE_FOOTER, gets the footer layout.
        return when (viewType) {
            TYPE_ITEM -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_job_ad, parent, false)
                ItemHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_view_more, parent, false)
                FooterHolder(view)
            }
        }
    }

    override fun onJobItemSelected(job: JobAd, position: Int, action: Int) {
        // 2 = favorite, 3 = share, any other action opens the ad
        when(action) {
            2 -> {
                mListener.onFavoriteClick(job.id, job.isFavorite, position)
            }
            3 -> {
                mListener.onShareClick(job)
            }
            else -> {
                mListener.onAdClick(job, position)
            }
        }
    }

    fun showFooter() {
        // This has no effect until onBindViewHolder has stored a footer holder.
        mFooter?.viewMoreButton?.visibility = View.VISIBLE
    }

    companion object {
        private const val TYPE_ITEM   = 1
        private const val TYPE_FOOTER = 2
    }
}
