/*
 * Binds one job to a card in the match-detail notification list. bindJob fills the text views and
 * reads the favorite and applied state from the two persistence stores, writing those flags back
 * onto the Job. It also wires four click areas to a JobAdapterCallback, each with its own action
 * code. RecyclerView reuses holders, so each bind sets again the visibility, colors, typefaces and
 * listeners that a bind for an earlier job may have changed.
 */
package mx.com.caldalor.notifications.detailmatch

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.expireDateMATCH
import mx.com.caldalor.helper.salary
import mx.com.caldalor.job.model.Job
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence
import mx.com.caldalor.utilities.makeSnackBar

class JobHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val jobAdsCardLinearActionFavorite: LinearLayout =
        itemView.findViewById<LinearLayout>(R.id.jobAdsCard_linearActionFavorite)

    private val jobAdsCardLinearActionShare: LinearLayout =
        itemView.findViewById<LinearLayout>(R.id.jobAdsCard_linearActionShare)

    internal val salary: TextView = itemView.findViewById<TextView>(R.id.jobAdsCard_txtCompensation)

    internal val date: TextView = itemView.findViewById<TextView>(R.id.jobAdsCard_txtDate)

    internal val title: TextView = itemView.findViewById<TextView>(R.id.jobAdsCard_txtTitle)

    internal val company: TextView = itemView.findViewById<TextView>(R.id.jobAdsCard_txtCompanyName)

    /**
     * Captured once at construction, before any bind can change it, so a non-confidential row can
     * restore the layout's own typeface after a confidential row replaced it.
     */
    private val defaultCompanyTypeface = company.typeface

    internal val location: TextView = itemView.findViewById<TextView>(R.id.jobAdsCard_txtJobLocation)

    private val companyLogo: ImageView = itemView.findViewById<ImageView>(R.id.jobAdsCard_imgCompanyLogo)

    private val confidentialIcon: ImageView =
        itemView.findViewById<ImageView>(R.id.jobAdsCard_imgConfidential)

    private val favoriteBtn: ImageView = itemView.findViewById<ImageView>(R.id.jobAdsCard_imgJobFavorite)

    private val jobAdsCardStrip: FrameLayout = itemView.findViewById<FrameLayout>(R.id.jobAdsCard_frameStrip)

    private val applyBtn: Button = itemView.findViewById<Button>(R.id.jobAdsCard_btnApplyOption)

    internal val content: View = itemView.findViewById<View>(R.id.jobAdsCard_linear_data)

    /**
     * position is the adapter position at bind time. The click lambdas capture it and pass it back
     * unchanged with each action code.
     */
    fun bindJob(job: Job, position: Int, callback: JobAdapterCallback) {

        date.text = expireDateMATCH(itemView.context, job.dateExpires)

        if (job.showSalary) {
            salary.text = salary(itemView.context, job.salaryFrom, job.salaryTo)
            // Alpha and visibility are set again because this holder may last have been bound to a
            // job with a hidden salary.
            salary.alpha = 1.0f
            salary.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the salary's space in the layout while hiding it.
            salary.visibility = View.INVISIBLE
        }

        title.text = job.title
        title.typeface = Utils.getOpenSansFont(itemView.context, 4)

        companyLogo.visibility = View.GONE

        // A company counts as confidential only when its name exactly equals the localized
        // confidential string; any other text takes the normal branch.
        if (job.companyName == itemView.context.getString(R.string.confidential)) {
            confidentialIcon.visibility = View.VISIBLE
            company.typeface = Utils.getOpenSansFont(itemView.context, 4)
        } else {
            confidentialIcon.visibility = View.GONE
            company.typeface = defaultCompanyTypeface
        }
        // The listener is set on every bind, but a GONE icon takes no taps, so the snackbar can
        // only appear for confidential rows.
        confidentialIcon.setOnClickListener { view ->
            makeSnackBar(
                view,
                itemView.context.getString(R.string.company_confidential_desc),
                16
            )
        }

        company.text = job.companyName
        location.text = job.stateName

        applyBtn.setTypeface(
            Utils.getOpenSansFont(itemView.context),
            4
        )
        jobAdsCardStrip.visibility = View.GONE
        salary.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
        // The stored favorite state replaces whatever the Job carried: isFavorite becomes 1 or 0.
        // The adapter later reads it as isFavorite == 1 to tell onFavorite the state before the
        // tap.
        if (FavoritePersistence(App.appContext).isFavorite(job.id)) {
            favoriteBtn.setImageResource(R.drawable.ic_favorite_on)
            job.isFavorite = 1
        } else {
            favoriteBtn.setImageResource(R.drawable.ic_favorite_off)
            job.isFavorite = 0
        }
        // An applied job gets a disabled button showing the applied text with a check icon on its
        // right. Its title, salary, location and date switch to the applied color, and isApplied
        // is written back as 1.
        if (MyApplicationsPersistence(App.appContext).isApplied(job.id)) {
            applyBtn.text = itemView.context.getString(R.string.applied)
            applyBtn.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            applyBtn.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_check),
                null
            )
            title.setTextColor(ContextCompat.getColor(itemView.context, R.color.applied_job))
            salary.setTextColor(ContextCompat.getColor(itemView.context, R.color.applied_job))
            location.setTextColor(ContextCompat.getColor(itemView.context, R.color.applied_job))
            date.setTextColor(ContextCompat.getColor(itemView.context, R.color.applied_job))
            applyBtn.isEnabled = false
            job.isApplied = 1
        } else {
            // This branch undoes all of the applied styling, including clearing the compound
            // drawable, so a reused holder shows no leftover check icon or applied colors.
            applyBtn.text = itemView.context.getString(R.string.i_got_it)
            applyBtn.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
            applyBtn.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            title.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            salary.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            location.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
            date.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
            applyBtn.isEnabled = true
            job.isApplied = 0
        }
        // Action codes: 1 = detail, 2 = favorite, 3 = share, 4 = apply
        applyBtn.setOnClickListener {
            // A disabled button receives no clicks, so this fires only for jobs the branch above
            // found not yet applied.
            callback.onJobItemSelected(job, position, 4)
        }
        jobAdsCardLinearActionFavorite.setOnClickListener {
            callback.onJobItemSelected(job, position, 2)
        }
        jobAdsCardLinearActionShare.setOnClickListener {
            callback.onJobItemSelected(job, position, 3)
        }
        content.setOnClickListener {
            callback.onJobItemSelected(job, position, 1)
        }
        // Both bottom action areas are looked up on every bind rather than kept in fields, and
        // they are hidden on every row of this list.
        itemView.findViewById<View>(R.id.jobAdsCard_linearActionBottom).visibility = View.GONE
        itemView.findViewById<View>(R.id.jobAdsCard_linearActionImportantNotice).visibility =
            View.GONE
    }
}
