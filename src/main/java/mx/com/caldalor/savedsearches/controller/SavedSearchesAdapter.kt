/*
 * Shows saved searches as RecyclerView rows and reports a tapped search to the listener given in
 * the constructor. addAll swaps in a new list and redraws everything. onCreateViewHolder inflates
 * each row, and onBindViewHolder passes the item at that position to ItemHolder.bind, which fills
 * four labels and sets the click handler. Binding can rewrite an item's locationId, so the stored
 * list and the listener both see the changed value.
 */
package mx.com.caldalor.savedsearches.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import mx.com.caldalor.R
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.core.model.savedsearch.SavedSearch

class SavedSearchesAdapter (private val listener: (item: SavedSearch) -> Unit ) : RecyclerView.Adapter<SavedSearchesAdapter.ItemHolder>() {

    /**
     * Only addAll changes this list, so getItemCount and onBindViewHolder always read the same
     * contents.
     */
    private val list: ArrayList<SavedSearch> = arrayListOf()

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_saved_searches, parent, false)
        return ItemHolder(view)
    }

    /**
     * Replaces the list instead of appending to it. Passing an empty list clears the screen, and
     * notifyDataSetChanged makes every visible row bind again.
     */
    fun addAll(collection: ArrayList<SavedSearch>) {
        this.list.clear()
        this.list.addAll(collection)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
            this.list.size

    inner class ItemHolder(private val view: View) : RecyclerView.ViewHolder(view){

        private val mView: View = view.findViewById(R.id.container_saved_view)
        private var mKeyword: TextViewOcc = view.findViewById(R.id.keyword_search_label)
        private var mLocation: TextViewOcc = view.findViewById(R.id.location_saved_search_label)
        private var mSalary: TextViewOcc = view.findViewById(R.id.salary_search_label)
        private var mCategory: TextViewOcc = view.findViewById(R.id.category_saved_search_label)

        /**
         * Each empty formatted field falls back to a resource string. For example, an empty
         * formattedSalary shows the "ago" string with only the date; otherwise the salary and date
         * fill salary_ago.
         */
        fun bind(item: SavedSearch) {
            mLocation.text = if(item.formattedLocation.isEmpty()) view.context.getString(R.string.all_colombia) else item.formattedLocation
            // Taiwan and Hong Kong searches are shown and stored as China
            if (item.locationId == taiwanId || item.locationId == hongKongId || item.locationId == chinaId) {
                // This writes into the item held in the list, so later binds and the click
                // listener receive chinaId.
                item.locationId = chinaId
                mLocation.text = china
            }
            mKeyword.text = item.keyword
            mSalary.text = if (item.formattedSalary.isEmpty()) view.context.getString(R.string.ago, item.date) else view.context.getString(R.string.salary_ago, item.formattedSalary, item.date)
            mCategory.text = if (item.formattedCategory.isEmpty()) view.context.getString(R.string.all_categories) else item.formattedCategory
            // The click target is the inner container, not the whole row. The lambda captures the
            // item from this bind, so a recycled holder reports its latest item.
            mView.setOnClickListener {
                listener(item)
            }
        }

    }
    companion object {
        private const val taiwanId = "99"
        private const val hongKongId = "120"
        private const val chinaId = "96"
        private const val china = "China\t"
    }


}
