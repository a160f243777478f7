/*
 * RecyclerView adapter that shows similar jobs as cards. Each card's holder calls back
 * onJobSelected with an action code, and that code routes the tap to the detail, favorite, share
 * or apply handler. The JobType chosen at construction decides how rows are bound, which origin
 * string and request codes are sent, and what happens when the apply sheet returns. Apply and
 * favorite run only for a logged-in candidate; for anyone else they show a login alert instead.
 */
package mx.com.caldalor.jobapplying.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import mx.com.caldalor.R
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.JobAdsCardBinding
import mx.com.caldalor.helper.BaseActivity
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.job.holder.SimilarJobsHolder
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobads.adapter.JobsAdapter.OnActionsClickListener
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.jobapplying.model.SimilarJobData
import mx.com.caldalor.utilities.AlertDialog

/**
 * extraPosition and extraFPosition default to -1, meaning absent; only other values are forwarded
 * as intent extras.
 */
class JobsAdapter constructor(
    private val activity: BaseActivity,
    private val items: ArrayList<SimilarJobData>,
    private val parent: ApplyFlowActivity?,
    private val extraPosition: Int = -1,
    private val extraFPosition: Int = -1,
    private val type: JobType = JobType.SimilarApply,
    private val actionsCallback: OnActionsClickListener
) : RecyclerView.Adapter<SimilarJobsHolder>(), JobAdapterCallback {

    /**
     * Handed to the apply sheet. When the sheet reports a result in SimilarApply mode, the whole
     * list is rebound; in SimilarDetail mode the result is only logged.
     */
    private val applyCallBack = object : ApplyFlowActivity.ApplyActions {
        override fun setResult(resultCode: Int, intent: Intent?) {
            when (type) {
                JobType.SimilarApply -> notifyDataSetChanged()
                JobType.SimilarDetail -> {
                    Print.w("SimilarDetail", "SimilarDetail")
                }
            }
        }
    }

    /**
     * The holder receives this adapter as its JobAdapterCallback, so taps on the card come back
     * through onJobSelected together with the row position.
     */
    override fun onBindViewHolder(holder: SimilarJobsHolder, position: Int) {
        val similarJob = items[position]

        when (type) {
            JobType.SimilarApply -> holder.bindBasicSimilar(similarJob, this, position)
            JobType.SimilarDetail -> holder.bindSimilar(similarJob, this, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarJobsHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = JobAdsCardBinding.inflate(layoutInflater, parent, false)
        return SimilarJobsHolder(binding)
    }

    /**
     * Opens the apply flow as a dialog fragment, not as a new activity. The card's id, title,
     * applied flag, similarity value, job type and company travel as intent extras, and
     * applyCallBack receives the outcome.
     */
    private fun onClickApply(similarJob: SimilarJobData, position: Int) {
        if(Candidates.isLogged()){
            val applyData = ApplyData()
            applyData.jobid = similarJob.id
            applyData.jobAdTitle = similarJob.title
            Intent(activity, ApplyFlowActivity::class.java).also { intent ->
                val origin = when (type) {
                    JobType.SimilarApply -> "direct_similars"
                    JobType.SimilarDetail -> "direct_similars_job_detail"
                }
                intent.putExtra("origin", origin)
                intent.putExtra("data", applyData)
                intent.putExtra("isFastApply", true)
                if (extraPosition != -1) {
                    intent.putExtra("extra_position", extraPosition)
                }
                if (extraFPosition != -1) {
                    intent.putExtra("extra_fposition", extraFPosition)
                }
                intent.putExtra("extra_position", position)
                intent.putExtra("id", similarJob.id.toString())
                intent.putExtra("is_applied", similarJob.isApplied)
                intent.putExtra("simval", similarJob.simVal)
                intent.putExtra("jobType", similarJob.jobType.toString())
                intent.putExtra("scrn", "SimilarsJobs")
                intent.putExtra("companyId", similarJob.companyId)
                ApplyFlowActivity(intent, applyCallBack)
                    .show(activity.supportFragmentManager, "")
            }
        }else{
            AlertDialog.loginAlert(activity, R.string.important, R.string.alert_message_login)
        }
    }

    private fun onClickDetail(similarJob: SimilarJobData, position: Int) {
        // isApplied is an Int flag on SimilarJobData; only the value 1 becomes true here, so any
        // other value opens the detail as not applied.
        val info =JobAdExtraInfo(
            jobAdId = similarJob.id.toString(),
            origin =  "similars",
            simval = similarJob.simVal,
            jobType = similarJob.jobType.toString(),
            recomSource =  "sim",
            jobUi = "m",
            isApplied =  similarJob.isApplied == 1
        )
        Intent(activity, JobAdDetailActivity::class.java).also { intent ->
            intent.putExtra("data", info)
            if (extraPosition != -1) {
                intent.putExtra("extra_position", extraPosition)
            }
            if (extraFPosition != -1) {
                intent.putExtra("extra_fposition", extraFPosition)
            }
            intent.putExtra("extra_position", position)
            // Records the tapped row in the parent apply sheet before leaving, when this adapter
            // has one.
            parent?.setSimilarIndex(position)
            // Request code depends on type: 1 for SimilarApply and 1004 for SimilarDetail.
            val requestCode = when (type) {
                JobType.SimilarApply -> 1
                JobType.SimilarDetail -> 1004
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Passes the job id, the row position and whether the job is currently a favorite (flag equal
     * to 1) to the listener, which does the actual work.
     */
    private fun onClickFavorite(similarJob: SimilarJobData, position: Int) {
        if(Candidates.isLogged()) {
            actionsCallback.onFavoriteClick(similarJob.id, similarJob.isFavorite == 1, position)
        }else{
            AlertDialog.loginAlert(activity, R.string.important, R.string.alert_message_login)
        }
    }

    /**
     * Builds a public job URL from the id and launches the share intent for a result, with request
     * code 2000 or 2004 depending on type.
     */
    private fun onClickShare(similarJob: SimilarJobData) {
        val url = "https://www.jobboard.example/empleo/oferta/" +
                "${similarJob.id}/?share=mcandroid"
        val message = activity.getString(R.string.share_app)
        val intent = Utils.newShareIntent(activity, url, message)
        val requestCode = when (type) {
            JobType.SimilarApply -> 2000
            JobType.SimilarDetail -> 2004
        }
        activity.startActivityForResult(intent, requestCode)
    }

    override fun getItemCount(): Int {
        // Same as items.size; an empty list yields 0.
        return if (items.isEmpty()) 0 else items.size
    }

    // Actions: 1 detail, 2 favorite, 3 share, 4 apply
    override fun onJobSelected(vacant: SimilarJobData, position: Int, action: Int) {
        // Action codes other than 1 to 4 match no branch and are ignored.
        when (action) {
            1 -> onClickDetail(vacant, position)
            2 -> onClickFavorite(vacant, position)
            3 -> onClickShare(vacant)
            4 -> onClickApply(vacant, position)
        }
    }

    /**
     * Sealed with two singleton objects, so every when over JobType is exhaustive without an else
     * branch.
     */
    sealed class JobType {
        object SimilarApply : JobType()
        object SimilarDetail : JobType()
    }
}
