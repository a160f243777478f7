/*
 * Shows a list of Experience entries as rows, each with the job, the company and a "month year -
 * end" date range, and passes the tapped entry to the listener. setCollection replaces the whole
 * list and redraws every row. Each ViewHolder finds its views and loads the month catalog once,
 * when it is created. bind then fills those views for whichever item the row is showing.
 */
package mx.com.caldalor.resume.experience

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import mx.com.caldalor.R
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.catalogs.LookUpCatalogs

class ProfessionalExpertiseAdapter(
    private val context: Context,
    private val listener: (Experience) -> Unit
) :
    RecyclerView.Adapter<ProfessionalExpertiseAdapter.ViewHolder>() {

    /**
     * The adapter owns this list, and only setCollection changes it, so getItemCount and
     * onBindViewHolder always read the same snapshot.
     */
    private val experiences: ArrayList<Experience> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.itp_professional_expertise, parent, false)
        )

    override fun getItemCount() = experiences.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(experiences[position])
    }

    fun setCollection(collection: List<Experience>){
        experiences.clear()
        experiences.addAll(collection)
        // The list is replaced wholesale with no diffing, so every row has to be rebound.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val itemContainer = itemView.findViewById<View>(R.id.item_container)
        private val expertiseJob = itemView.findViewById<AppCompatTextView>(R.id.expertise_job)
        private val expertiseCompany =
            itemView.findViewById<AppCompatTextView>(R.id.expertise_company)
        private val expertiseDate = itemView.findViewById<AppCompatTextView>(R.id.expertise_date)

        /**
         * Calendar.MONTH is zero-based (January is 0), so the catalog is indexed directly with
         * that value.
         */
        private val monthsList = LookUpCatalogs.getMonths(context, 0)

        fun bind(item: Experience) {

            expertiseJob?.text = item.jobPosition
            expertiseCompany?.text = item.company

            // If the start date parses to null, the row shows the current month and year instead.
            val startCalendar = Utils.stringToCalendar(item.startDate) ?: Calendar.getInstance()
            val startMonth = monthsList?.get(startCalendar.get(Calendar.MONTH))?.description
            var dateYears = "$startMonth ${startCalendar[Calendar.YEAR]}"
            // A current job ends in the in-course string, giving "<start month> 2020 -
            // <experience_in_course>". Otherwise it ends in the end month and year, which also
            // falls back to now when unparsed.
            if (item.isCurrentJob) {
                dateYears = "$dateYears - ${context.getString(R.string.experience_in_course)}"
            } else {
                val endCalendar = Utils.stringToCalendar(item.endDate) ?: Calendar.getInstance()
                val endMonth = monthsList?.get(endCalendar.get(Calendar.MONTH))?.description
                dateYears = "$dateYears - $endMonth ${endCalendar[Calendar.YEAR]}"
            }
            expertiseDate?.text = dateYears

            // The click listener is replaced on every bind, so a recycled row reports its newest
            // item.
            itemContainer?.setOnClickListener { listener.invoke(item) }
        }
    }
}
