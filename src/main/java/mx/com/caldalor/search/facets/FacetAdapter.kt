/*
 * Renders facet items as tags in a RecyclerView. Each tag is styled by whether its value is set.
 * Taps on the tag go to one constructor callback and taps on its close icon go to the other. The
 * adapter owns a mutable list that submitList replaces as a whole.
 */
package mx.com.caldalor.search.facets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.model.search.FacetItem
import mx.com.caldalor.databinding.FacetTagItemBinding

class FacetAdapter(
    private val facets: MutableList<FacetItem>,
    private val onFacetSelected: (FacetItem) -> Unit,
    private val onDelete: (FacetItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class FacetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FacetTagItemBinding.bind(itemView)

        fun bind(facet: FacetItem) {
            // A non-empty value marks the facet as selected, giving it a gray background and a
            // visible close icon. An empty value gets the unselected background and no close icon.
            if (facet.value.isNotEmpty()) {
                binding.root.background = AppCompatResources.getDrawable(
                    App.appContext,
                    mx.com.caldalor.core.R.drawable.gray_tag_background
                )
                binding.tagClose.visibility = View.VISIBLE
            } else {
                binding.root.background = AppCompatResources.getDrawable(
                    App.appContext,
                    mx.com.caldalor.core.R.drawable.search_unselected_tag_background
                )
                binding.tagClose.visibility = View.GONE
            }

            // Only selected facets are shortened: a 20-character description becomes its first 17
            // characters plus "...". Unselected descriptions are shown in full.
            binding.tagText.text =
                if (facet.value.isNotEmpty() && facet.description.length > 17) {
                    "${facet.description.substring(0, 17)}..."
                } else {
                    facet.description
                }
            binding.root.setOnClickListener { onFacetSelected(facet) }

            // This runs after the value check above, so a facet with id RATIO never shows the
            // close icon, even when its value is set.
            if (facet.id == "RATIO") {
                binding.tagClose.visibility = View.GONE
            }
            binding.tagClose.setOnClickListener { onDelete(facet) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.facet_tag_item, parent, false)
        return FacetViewHolder(view)
    }

    override fun getItemCount(): Int = facets.size

    /**
     * The cast holds because onCreateViewHolder only creates FacetViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FacetViewHolder).bind(facets[position])
    }

    /**
     * Clearing and refilling the adapter's own list keeps the caller's list separate.
     * notifyDataSetChanged then rebinds every row without diffing.
     */
    fun submitList(facets: List<FacetItem>) {
        this.facets.clear()
        this.facets.addAll(facets)
        notifyDataSetChanged()
    }
}
