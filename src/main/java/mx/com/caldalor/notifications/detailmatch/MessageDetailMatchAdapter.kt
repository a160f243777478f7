/*
 * Shows a fixed list of jobs, binding each through JobHolder with the adapter itself as the
 * callback. It turns the action code a card reports into a call on the matching Actions method.
 * The list is only read by index and size here.
 */
package mx.com.caldalor.notifications.detailmatch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.job.model.Job

class MessageDetailMatchAdapter(private val jobs: List<Job> , private val listener: Actions) :
    RecyclerView.Adapter<JobHolder>(), JobAdapterCallback  {

    override fun onBindViewHolder(holder: JobHolder, position: Int) {
        holder.bindJob(jobs[position], position, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_job_match_detail_notification,
            parent, false)
        return JobHolder(view)
    }

    override fun getItemCount() = jobs.size

    // Action codes: 2 = favorite, 3 = share, 4 = apply, anything else opens the detail
    override fun onJobItemSelected(job: Job, position: Int, action: Int) {
        when (action) {
            // isFavorite is the flag bindJob last wrote from the favorite store, so the listener
            // receives the state before this tap, together with the row's position.
            2 -> listener.onFavorite(job.id, job.isFavorite == 1, position)
            3 -> listener.onShare(job.id)
            4 -> listener.onApply(job, position)
            else -> listener.onClickDetail(job, position)
        }
    }


    interface Actions {
        fun onClickDetail(job: Job, position: Int)

        fun onFavorite(jobAdId: Int, isFavorite: Boolean, position: Int)

        fun onShare(jobAdId: Int)

        fun onApply(jobAd: Job, position: Int)
    }

}
