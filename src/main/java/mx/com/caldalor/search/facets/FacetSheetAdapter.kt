/*
 * Binds a list of Element rows into a RecyclerView, one FacetViewHolder per row inflated from
 * facet_item. Each row shows the element's value and its count in parentheses. The row whose id
 * equals value is drawn in semibold green, and the others in regular gray. A tap on any row hands
 * that element to onFacetSelected. The adapter keeps no selection state of its own, so the caller
 * decides what a click does.
 */
package mx.com.caldalor.search.facets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.model.search.Element
import mx.com.caldalor.databinding.FacetItemBinding

class FacetSheetAdapter(
    private val facets: List<Element>,
    private val value: String = "",
    private val isSubCategory: Boolean = false,
    private val onFacetSelected: (Element) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return facets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FacetViewHolder).bind(facets[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.facet_item, parent, false)
        return FacetViewHolder(view)
    }

    inner class FacetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: FacetItemBinding

        init {
            binding = FacetItemBinding.bind(itemView)
        }


        fun bind(facet: Element, position: Int) {

            // Both branches set font and color because holders are recycled; without the else, a
            // row reused after showing the selected item would keep its green semibold style.
            if (facet.id == value) {
                binding.facetName.typeface =
                    ResourcesCompat.getFont(App.appContext, R.font.opensans_semibold)
                binding.facetName.setTextColor(itemView.context.getColor(R.color.green_1))

                binding.facetNumber.typeface =
                    ResourcesCompat.getFont(App.appContext, R.font.opensans_semibold)
                binding.facetNumber.setTextColor(itemView.context.getColor(R.color.green_1))
            } else {
                binding.facetName.typeface = ResourcesCompat.getFont(App.appContext, R.font.opensans)
                binding.facetName.setTextColor(itemView.context.getColor(R.color.letter_gray))

                binding.facetNumber.typeface =
                    ResourcesCompat.getFont(App.appContext, R.font.opensans)
                binding.facetNumber.setTextColor(itemView.context.getColor(R.color.letter_gray))
            }

            // A count of -5 hides the number with INVISIBLE, which keeps its layout space; the
            // count text is still set below either way.
            if (facet.count == -5) {
                binding.facetNumber.visibility = View.INVISIBLE
            } else {
                binding.facetNumber.visibility = View.VISIBLE
            }

            binding.facetName.text = getFacetName(facet, position)
            binding.facetNumber.text = "(" + facet.count + ")"
            binding.root.setOnClickListener {
                onFacetSelected.invoke(facet)
            }
        }

        private fun getFacetName(element: Element, position: Int): String {
            // In subcategory mode the first row is the parent category, shown through the
            // all_options string with its value filled in; every other row shows its value as is.
            return if (isSubCategory && position == 0) {
                App.appContext.getString(R.string.all_options, element.value)
            } else {
                element.value
            }
        }
    }
}
