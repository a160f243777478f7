/*
 * Shows subcategories as tappable rows and highlights those whose id is in the selected list with
 * blue text and a check icon. Each row is inflated from one layout in onCreateViewHolder and
 * filled by the inner holder, which reads the adapter's selected ids when it binds and passes taps
 * to the listener with that row's item.
 */
package mx.com.caldalor.wizard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import mx.com.caldalor.R
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.databinding.SearchResultsFiltersItemBinding

class WizardSubCategoryAdapter(
    private var items: List<SubcategoriesItem>,
    var listener: (SubcategoriesItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the ids of the items drawn as selected, compared with each item's id when its row is
     * bound.
     */
    private var selectedAreas: List<String> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast works because onCreateViewHolder only ever creates WizardSubcategoryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WizardSubcategoryViewHolder).bindHolder(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_results_filters_item, parent, false)
        return WizardSubcategoryViewHolder(view)
    }

    fun setSelected(areas: List<String>) { selectedAreas = areas }

    /**
     * Inner so that it can read the adapter's selectedAreas each time a row is bound.
     */
    inner class WizardSubcategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = SearchResultsFiltersItemBinding.bind(itemView)

        fun bindHolder(item: SubcategoriesItem, listener: (SubcategoriesItem) -> Unit) {

            binding.itemLeftIc.visibility = View.GONE
            binding.itemText.text = item.description

            // Both branches set the text color and the icon's visibility, because a recycled row
            // may still show the previous item's look.
            if (selectedAreas.contains(item.id)) {
                binding.itemText.setTextColor(ContextCompat.getColor(itemView.context, R.color.occ_blue))
                binding.itemRightIc.visibility = View.VISIBLE
                binding.itemRightIc.setImageDrawable(ContextCompat.getDrawable(itemView.context,  R.drawable.ic_check_occ_blue_24dp))
            } else {
                binding.itemText.setTextColor(ContextCompat.getColor(itemView.context, R.color.occ_extra_dark_gray))
                binding.itemRightIc.visibility = View.GONE
            }

            // The click passes the item itself rather than a position, so the callback gets the
            // item this row was last bound to.
            binding.root.setOnClickListener {
                listener(item)
            }
        }
    }
}
