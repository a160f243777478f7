/*
 * Shows a list of StudyData entries as rows built from the row_expertise layout. setCollection
 * replaces the whole backing list and redraws every row. onBindViewHolder passes each entry to
 * ViewHolder.bind, which fills in a title, a description and a year range, then wires the row
 * click to the listener given to the constructor. The title falls back to a level label when there
 * is no school name. The year range is built by getPeriod from the start and end dates, which
 * Utils.stringToCalendar parses.
 */
package mx.com.caldalor.resume20.education.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import mx.com.caldalor.R
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.resume20.education.model.StudyData

/**
 * The listener receives the clicked item and the adapter's current item count, not the row's
 * position.
 */
class EducationListAdapter(private val listener: (StudyData, Int) -> Unit) :
    RecyclerView.Adapter<EducationListAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through setCollection.
     */
    private val educationList = ArrayList<StudyData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.row_expertise, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(educationList[position])
    }

    override fun getItemCount() = educationList.size

    /**
     * Copies the caller's entries, so later changes to the caller's list do not reach the adapter
     * until this is called again. An empty collection clears every row.
     */
    fun setCollection(collection: List<StudyData>) {
        educationList.clear()
        educationList.addAll(collection)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is nullable because findViewById returns null when the layout lacks the id,
         * and every use below is null-safe.
         */
        private val itemContainer: View? = itemView.findViewById(R.id.row_expertise_container)
        private val expertiseJob: AppCompatTextView? = itemView.findViewById(R.id.expertiseJob)
        private val expertiseDate: AppCompatTextView? = itemView.findViewById(R.id.expertiseDate)
        private val expertiseCompany: AppCompatTextView? =
            itemView.findViewById(R.id.expertiseCompany)
        private val monthsList: List<CatalogItem> =
            LookUpCatalogs.getMonths(itemView.context, 0)

        /**
         * Example with start year 2018: no end and isCurrentStudy gives "2018 - " plus the ongoing
         * text. No end and not current gives "2018". With only an end in 2020 the result is
         * "2020". Both dates give "2018 - 2020", and isCurrentStudy is ignored.
         */
        private fun getPeriod(
            calendarStart: Calendar?,
            calendarEnd: Calendar?,
            item: StudyData
        ): String {
            val period = if (calendarStart != null &&
                calendarEnd == null &&
                item.isCurrentStudy
            ) {
                "${calendarStart.get(Calendar.YEAR)} - ${
                    itemView.context.getString(
                        R.string.exp_ongoining_month
                    )
                }"
            } else if (calendarStart != null && calendarEnd == null && !item.isCurrentStudy) {
                "${calendarStart.get(Calendar.YEAR)}"
            } else if (calendarStart == null && calendarEnd != null) {
                "${calendarEnd.get(Calendar.YEAR)}"
            } else if ((calendarStart == null && calendarEnd == null)) {
                // With neither date, only a current study shows text, the ongoing label. Otherwise
                // the field is left blank.
                if (item.isCurrentStudy) {
                    itemView.context.getString(R.string.exp_ongoining_month)
                } else {
                    ""
                }
            } else {
                "${calendarStart?.get(Calendar.YEAR)} - ${calendarEnd?.get(Calendar.YEAR)}"
            }
            return period
        }

        fun bind(item: StudyData) {
            // The colours are set on every bind because holders are recycled between rows.
            expertiseCompany?.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey
                )
            )
            expertiseDate?.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.charcoal_grey
                )
            )

            // A non-empty school name wins. Otherwise studyLevel 100 and 200 map to the
            // secundarySchool and highSchool strings, and any other level leaves the title empty.
            if (!item.schoolName.isNullOrEmpty()) {
                expertiseJob?.text = item.schoolName
            } else {
                when (item.studyLevel) {
                    100 -> {
                        expertiseJob?.setText(R.string.secundarySchool)
                    }
                    200 -> {
                        expertiseJob?.setText(R.string.highSchool)
                    }
                    else -> expertiseJob?.text = ""
                }
            }

            // For an isOccCourse entry, the stored description is replaced by the course title
            // followed by either the "until now" label or the "finished" label, chosen by
            // isCurrentStudy.
            val studyDescription = if (item.isOccCourse) {
                if (item.isCurrentStudy) {
                    "${itemView.context.getString(
                        R.string.myEducation_occCourse_title
                    )} - ${itemView.context.getString(R.string.myEducation_card_dateUntilNow)}"
                } else {
                    "${itemView.context.getString(
                        R.string.myEducation_occCourse_title
                    )} - ${itemView.context.getString(R.string.myEducation_card_dateFinished)}"
                }
            } else {
                item.description
            }

            expertiseCompany?.text = studyDescription

            // Either date may parse to null, and getPeriod chooses its format from which of the
            // two are present.
            val endCalendar: Calendar? = Utils.stringToCalendar(item.endDate)

            val startCalendar: Calendar? = Utils.stringToCalendar(item.startDate)

            val period = getPeriod(startCalendar, endCalendar, item)
            expertiseDate?.text = period

            // The listener is set again on every bind so that it captures the item currently shown
            // by this recycled holder.
            itemContainer?.setOnClickListener {
                listener(
                    item,
                    itemCount
                )
            }
        }
    }
}
