/*
 * Lists fraud report categories in a RecyclerView, one title per row, and passes the tapped
 * category to the listener given to the constructor. addAll replaces the whole list and uses a
 * DiffUtil diff against the old list, so only rows that changed are notified.
 */
package mx.com.caldalor.fraudulent.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.FraudulentCategory

class FraudulentReportAdapter(private val listener: (FraudulentCategory) -> Unit) : RecyclerView.Adapter<FraudulentReportAdapter.ViewHolder>() {
    private var list: List<FraudulentCategory> = emptyList()
    @SuppressLint("NotifyDataSetChanged")
    fun addAll(newList: List<FraudulentCategory>) {
        // The new list replaces the old one rather than being appended to it; list is assigned
        // before dispatching, so rebinds read the new items.
        val result = DiffUtil.calculateDiff(ReportCategoryDiffUtil(list, newList))
        list = newList
        result.dispatchUpdatesTo(this)
    }
    inner class ReportCategoryDiffUtil(private val oldList: List<FraudulentCategory>, private val newList: List<FraudulentCategory>): DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }
        override fun getNewListSize(): Int {
            return newList.size
        }
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is categoryId, so a category whose description changes is updated in place;
            // contents are compared with equals on the whole category.
            return oldList[oldItemPosition].categoryId == newList[newItemPosition].categoryId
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
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_type_fraud_category, parent, false)
        return ViewHolder(view)
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleReport: AppCompatTextView = itemView.findViewById(R.id.txtReportTitle)
        fun bind(item: FraudulentCategory){
            titleReport.text = item.categoryDescription
            // Set on each bind so a recycled row reports the category it currently shows.
            itemView.setOnClickListener {
                listener(item)
            }
        }
    }

}
