/*
 * Shows each work experience as a row with the job position, the company and a date range built
 * from month names and years. Taps on the row's action view are reported through the selected
 * callback. The month names come from a catalog that is loaded once per view holder and indexed by
 * the zero-based Calendar month.
 */
package mx.com.caldalor.wizard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import mx.com.caldalor.R
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.databinding.WizardExperienceItemBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.catalogs.LookUpCatalogs

class WizardExperienceAdapter(
    private var items: List<Experience>,
    private var selected: (Experience) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WizardExperienceViewHolder).bindHolder(items[position], selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.wizard_experience_item, parent, false)
        return WizardExperienceViewHolder(itemView)
    }

    class WizardExperienceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = WizardExperienceItemBinding.bind(itemView)
        /**
         * Loaded once when the holder is created and reused across recycled binds. If the catalog
         * is null, the month is printed as the text null.
         */
        private var monthsList = LookUpCatalogs.getMonths(itemView.context, 0)

        fun bindHolder(item: Experience, selected: (Experience) -> Unit) {
            binding.experienceItemTitle.setText(item.jobPosition)
            binding.experienceItemCompany.setText(item.company)

            // When stringToCalendar returns null, the current date is used instead.
            val startCal = Utils.stringToCalendar(item.startDate) ?: Calendar.getInstance()
            val startMonth = monthsList?.get(startCal.get(Calendar.MONTH))?.description
            val startDate = "$startMonth ${startCal.get(Calendar.YEAR)}"

            // Current jobs ignore endDate, so the text is the start month and year, a dash, and
            // then the current-job string.
            val date = if (item.isCurrentJob) {
                val currentJob = itemView.context.getString(R.string.experience_current_job)
                "$startDate - $currentJob"
            } else {
                val endCal = Utils.stringToCalendar(item.endDate) ?: Calendar.getInstance()
                val endMonth = monthsList?.get(endCal.get(Calendar.MONTH))?.description
                "$startDate - $endMonth ${endCal.get(Calendar.YEAR)}"
            }
            binding.experienceItemDate.setText(date)

            binding.experienceItemActions.setOnClickListener {
                selected(item)
            }
        }
    }
}
