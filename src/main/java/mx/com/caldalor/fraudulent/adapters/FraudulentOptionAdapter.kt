/*
 * Shows a single-choice list of fraud subcategories in a RecyclerView, each row with a radio icon,
 * a title, a subtitle and an add-description area. The adapter's checkedPosition, -1 when nothing
 * is chosen, is shared by every ViewHolder: binding reads it to draw the radio state, and a row
 * click writes it and rebinds the row that was checked before. Rows whose title and description
 * are both empty are drawn as comment-only rows instead. Clicks on the comment or the
 * add-description area pass that row's item to the constructor's listener.
 */
package mx.com.caldalor.fraudulent.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.FraudulentSubcategory

class FraudulentOptionAdapter(private val listener: (FraudulentSubcategory) -> Unit) : RecyclerView.Adapter<FraudulentOptionAdapter.ViewHolder>() {
    private var list: List<FraudulentSubcategory> = emptyList()
    /**
     * Index into list of the chosen row, or -1 for none; setOptions does not reset it.
     */
    private var checkedPosition: Int = -1
    @SuppressLint("NotifyDataSetChanged")
    fun setOptions(newList: List<FraudulentSubcategory>) {
        // The old list is diffed against newList before the swap, so only changed rows are
        // notified. list must be replaced before dispatchUpdatesTo, because the rebinds it
        // triggers read list.
        val result = DiffUtil.calculateDiff(ReportSubcategoryDiffUtil(list, newList))
        list = newList
        result.dispatchUpdatesTo(this)
    }
    /**
     * Marks position as chosen and rebinds just that row; no other row is notified here.
     */
    fun updateOption(position: Int){
        checkedPosition = position
        notifyItemChanged(position)
    }
    /**
     * getOrNull yields null when checkedPosition lies past the current list, e.g. 5 after the list
     * shrank to 3 items.
     */
    fun getCheckedOption(): FraudulentSubcategory? = if (checkedPosition != -1) list.getOrNull(checkedPosition) else null
    inner class ReportSubcategoryDiffUtil(private val oldList: List<FraudulentSubcategory>, private val newList: List<FraudulentSubcategory>): DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }
        override fun getNewListSize(): Int {
            return newList.size
        }
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows match by subCategoryId, so a subcategory whose other fields change is rebound
            // in place rather than removed and re-inserted; content equality uses the item's
            // equals.
            return oldList[oldItemPosition].subCategoryId == newList[newItemPosition].subCategoryId
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
    override fun getItemCount(): Int {return list.size}
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_type_fraud_option, parent, false)
        return ViewHolder(view)
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleOption: AppCompatTextView = itemView.findViewById(R.id.txtReportOption)
        private val subtitleOption: AppCompatTextView = itemView.findViewById(R.id.txtReportOptionSubtitle)
        private val optionSelect: AppCompatImageView = itemView.findViewById(R.id.imgOptionReport)
        private val addDescriptionContainer: View = itemView.findViewById(R.id.containerAddDescription)
        private val reportComment: AppCompatTextView = itemView.findViewById(R.id.txtReportComment)
        private val reportDivider: View = itemView.findViewById(R.id.divider)

        fun bind(item: FraudulentSubcategory){
            // A row is comment-only only when both subCategoryDescription and description are null
            // or empty; if either has text it is drawn as a normal option through bindMain.
            if (item.subCategoryDescription.isNullOrEmpty()) {
                if (item.description.isNullOrEmpty()) {
                    titleOption.visibility = View.GONE
                    subtitleOption.visibility = View.GONE
                    optionSelect.visibility = View.GONE
                    addDescriptionContainer.visibility = View.VISIBLE
                    reportComment.visibility = View.VISIBLE
                    reportComment.text = item.comment
                    reportComment.contentDescription = item.comment
                } else {
                    bindMain(item)
                }
            } else {
                bindMain(item)
            }
            // Listeners are set again on each bind so a recycled view reports the item it shows
            // now.
            reportComment.setOnClickListener {
                listener(item)
            }
            addDescriptionContainer.setOnClickListener {
                listener(item)
            }
        }

        private fun bindMain(item: FraudulentSubcategory) {
            titleOption.visibility = View.VISIBLE
            subtitleOption.visibility = View.VISIBLE
            optionSelect.visibility = View.VISIBLE
            titleOption.text = item.subCategoryDescription
            subtitleOption.text = item.description
            reportComment.text = item.comment
            // With no choice made, every option is drawn unchecked; otherwise only the row whose
            // bindingAdapterPosition equals checkedPosition is drawn checked.
            if (checkedPosition == -1) {
                updateOption(false)
            } else {
                updateOption(checkedPosition == bindingAdapterPosition)
            }
            // The tapped row is redrawn checked at once. The old row is notified before
            // checkedPosition is overwritten, so its index is the one rebound; by the time it
            // rebinds, checkedPosition holds the new index and it draws unchecked.
            itemView.setOnClickListener {
                updateOption(true)
                if (checkedPosition != bindingAdapterPosition) {
                    notifyItemChanged(checkedPosition)
                    checkedPosition = bindingAdapterPosition
                }
            }
        }
        /**
         * When checked, the divider shows only if the comment text set by bindMain is empty;
         * otherwise the comment itself shows. Unchecking hides the description area, the comment
         * and the divider together.
         */
        private fun updateOption(show: Boolean){
            if (show) {
                optionSelect.setImageResource(R.drawable.ic_radio_button_checked)
                addDescriptionContainer.visibility = View.VISIBLE
                if (reportComment.text.isEmpty()) {
                    reportDivider.visibility = View.VISIBLE
                } else {
                    reportComment.visibility = View.VISIBLE
                }
            } else {
                optionSelect.setImageResource(R.drawable.ic_radio_button_unchecked)
                addDescriptionContainer.visibility = View.GONE
                reportComment.visibility = View.GONE
                reportDivider.visibility = View.GONE
            }
        }
    }
}
