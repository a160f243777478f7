/*
 * Shows categories as an expandable list in which at most one category, the one whose id is stored
 * in selected, is expanded with a nested list of its subcategories. Tapping a new category asks
 * the caller for its subcategories through subCategoriesAction. The caller answers with
 * submitSubCategories, which builds one shared subcategory adapter and rebinds all rows so that
 * the selected row attaches it. Tapping the expanded category again only toggles its nested list.
 */
package mx.com.caldalor.wizard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.databinding.DoubleListItemBinding

class WizardExperticeAreaAdapter(
    private var items: List<CategoriesItem>,
    val subCategoriesAction: (String) -> Unit,
    var listener: (subCategoryItem: SubcategoriesItem) -> Unit = {}
) : RecyclerView.Adapter<WizardExperticeAreaAdapter.WizardExperticeAreaViewHolder>() {

    private var subCategoriesAdapter: WizardSubCategoryAdapter? = null
    // Empty until the first tap, so no row starts expanded.
    private var selected: String = ""
    private var selectedSubCategories: List<String> = arrayListOf()

    override fun onBindViewHolder(holder: WizardExperticeAreaViewHolder, position: Int) {
        holder.bindHolder(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WizardExperticeAreaViewHolder {
        return WizardExperticeAreaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.double_list_item, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    // The stored ids reach the subcategory adapter only when submitSubCategories builds it, so
    // call this before submitting subcategories.
    fun setSelected(areasIds: List<String>){
        selectedSubCategories = areasIds
    }

    inner class WizardExperticeAreaViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = DoubleListItemBinding.bind(itemView)

        fun bindHolder(item: CategoriesItem) {
            binding.doubleListText.setText(item.description)
            binding.doubleListText.setOnClickListener {
                if (selected == item.id) {
                    binding.doubleListRv.visibility = if (binding.doubleListRv.isVisible) {
                        View.GONE
                    } else View.VISIBLE
                } else {
                    // The row is not expanded here. It expands when submitSubCategories rebinds it
                    // with the new selected id.
                    subCategoriesAction(item.id)
                    selected = item.id
                }

                // After a tap on a new category the nested list is still hidden, so the arrow
                // points down until the rebind.
                if (binding.doubleListRv.isVisible) {
                    binding.doubleListIc.setImageResource(R.drawable.ic_arrow_up)
                } else {
                    binding.doubleListIc.setImageResource(R.drawable.ic_arrow_down)
                }
            }

            if (selected == item.id) {
                binding.doubleListIc.setImageResource(R.drawable.ic_arrow_up)
                binding.doubleListRv.visibility = View.VISIBLE
                binding.doubleListRv.setHasFixedSize(true)
                binding.doubleListRv.layoutManager = LinearLayoutManager(itemView.context)
                binding.doubleListRv.adapter = subCategoriesAdapter
            } else {
                binding.doubleListIc.setImageResource(R.drawable.ic_arrow_down)
                binding.doubleListRv.visibility = View.GONE
            }
        }
    }

    fun submitCategoriesList(categories: List<CategoriesItem>) {
        items = categories.toMutableList()
        notifyDataSetChanged()
    }

    fun submitSubCategories(subCategories: List<SubcategoriesItem>) {
        // Replaces the single nested adapter on every call and carries over the listener and the
        // selected ids.
        subCategoriesAdapter =
            WizardSubCategoryAdapter(subCategories.toMutableList(), listener = listener).apply {
                setSelected(selectedSubCategories)
            }
        notifyDataSetChanged()
    }
}
