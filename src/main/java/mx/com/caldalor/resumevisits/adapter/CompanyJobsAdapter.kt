/*
 * Shows a list of job ads in a RecyclerView and sends each item's user actions to an outside
 * listener. Each row is drawn by one of three holder bind methods, chosen from the ad's jobType.
 * The adapter passes itself to the holder as the callback. The holder then reports a numeric
 * action code, which onCompanyJobsItemSelected turns into a call on OnActionsClickListener. New
 * data comes in through addAll, which appends to the shared list and redraws the whole list.
 */
package mx.com.caldalor.resumevisits.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.resumevisits.holder.CompanyJobsHolder
import mx.com.caldalor.resumevisits.view.CompanyJobsAdapterCallBack

class CompanyJobsAdapter(private val listener: OnActionsClickListener) :
    RecyclerView.Adapter<CompanyJobsHolder>(), CompanyJobsAdapterCallBack {

    /**
     * Backing list for every row; only addAll and clear change it.
     */
    private val mItems = ArrayList<Vacant>()

    override fun onBindViewHolder(holder: CompanyJobsHolder, position: Int) {

        // Job types: 0 and 1 basic, 2 standout, 3 premium
        when (mItems[position].jobType) {
            0,
            1 ->

                holder.bindBasicCompanyJobs(
                    mItems[position],
                    this,
                    position
                )

            2 ->
                holder.bindStandoutCompanyJobs(
                    mItems[position],
                    this,
                    position
                )

            3 ->
                holder.bindPremiumCompanyJobs(
                    mItems[position],
                    this,
                    position
                )

            else -> {
                // Any jobType outside 0 to 3 is drawn as a basic row.
                holder.bindBasicCompanyJobs(
                    mItems[position],
                    this,
                    position
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyJobsHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_company_job_adapter, parent, false)
        return CompanyJobsHolder(view)

    }

    fun addAll(collection: Collection<Vacant>) {

        // The list is reset only when it holds exactly 50 items. For example, 50 held plus 20 new
        // gives 20 rows, while 40 held plus 20 new gives 60.
        if (mItems.size == 50) {
            clear()
        }

        mItems.addAll(collection)
        notifyDataSetChanged()


    }

    /**
     * This does not notify the RecyclerView, so the screen changes only at the next notify, such
     * as the one in addAll.
     */
    fun clear() {
        mItems.clear()
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onCompanyJobsItemSelected(
        vacant: Vacant,
        position: Int,
        action: Int
    ) {
        // Actions: 1 ad, 2 favorite, 3 share, 4 apply
        when (action) {

            // Action codes other than 1 to 4 do nothing.
            1 -> {
                listener.onAdClick(vacant, position)
            }

            2 -> {
                // isFavorite is an Int, so only the value 1 counts as true.
                listener.onFavoriteClick(vacant.id, vacant.isFavorite == 1, position)
            }

            3 -> {
                listener.onShareClick(vacant)
            }

            4 -> {
                listener.onApplyClick(vacant, position)
            }

        }
    }


    interface OnActionsClickListener {
        fun onAdClick(item: Vacant, position: Int)
        fun onFavoriteClick(jobAdId: Int, isFavorite: Boolean, position: Int)
        fun onShareClick(item: Vacant)
        fun onApplyClick(item: Vacant, position: Int)

    }


}
