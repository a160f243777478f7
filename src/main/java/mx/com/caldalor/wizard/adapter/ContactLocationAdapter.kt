/*
 * Lists catalog location items in a RecyclerView, marks the row whose id equals selectedId and
 * passes every tap to ContactLocationActions. The isCity flag picks one of two binding styles for
 * the whole list. City rows show only the selection circle. The other style gives the first two
 * positions fixed location icons and adds a chevron to the remaining rows. Each bind resets the
 * text colour and icon visibility, because recycled views keep the look of their previous item.
 */
package mx.com.caldalor.wizard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.databinding.WizardLocationItemBinding

class ContactLocationAdapter(
    private val items: List<CatalogItem>,
    private val selectedId: String,
    private val isCity : Boolean,
    private val actions: ContactLocationActions
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the tapped CatalogItem. The adapter holds selectedId as a fixed value, so a
     * different highlighted row needs a new adapter.
     */
    interface ContactLocationActions {
        fun onItemClick(catalogItem: CatalogItem)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Only one view type is ever created, so the cast always holds. Because isCity is fixed
        // per adapter, every row uses the same binding style.
        if(isCity) (holder as ContactLocationViewHolder).bindCityHolder(item)
        else (holder as ContactLocationViewHolder).bindHolder(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.wizard_location_item, parent, false)
        return ContactLocationViewHolder(itemView)
    }

    inner class ContactLocationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val binding = WizardLocationItemBinding.bind(itemView)

        fun bindCityHolder(item: CatalogItem) {
            val context = itemView.context
            binding.itemText.setText(item.description)
            binding.itemText.setTextColor(ContextCompat.getColor(context, R.color.black_39433b))
            if (item.id == selectedId) {
                binding.itemLeftIc.visibility = View.VISIBLE
                binding.itemLeftIc.setImageResource(R.drawable.ic_selected_circle)
                binding.itemText.setTextColor(ContextCompat.getColor(context, R.color.green_007e3a))
            } else {
                // INVISIBLE rather than GONE keeps the left icon's space, so unselected text stays
                // aligned with the selected row.
                binding.itemLeftIc.visibility = View.INVISIBLE
            }
            binding.itemRightIc.visibility = View.GONE
            binding.root.setOnClickListener {
                actions.onItemClick(item)
            }
        }

        fun bindHolder(item: CatalogItem, position: Int) {
            val context = itemView.context
            binding.itemText.setText(item.description)
            binding.itemText.setTextColor(ContextCompat.getColor(context, R.color.black_39433b))
            // Positions 0 and 1 get fixed icons and never take the selected style, even when their
            // id equals selectedId. For example, a selected item at position 1 still shows the
            // arrow icon with black text.
            when (position) {
                0 -> {
                    binding.itemLeftIc.visibility = View.VISIBLE
                    binding.itemLeftIc.setImageResource(R.drawable.round_gps_fixed_24)
                    binding.itemRightIc.visibility = View.GONE
                }

                1 -> {
                    binding.itemLeftIc.visibility = View.VISIBLE
                    binding.itemLeftIc.setImageResource(R.drawable.ic_solid_location_arrow)
                    binding.itemRightIc.visibility = View.GONE
                }

                else -> {
                    if (item.id == selectedId) {
                        binding.itemLeftIc.visibility = View.VISIBLE
                        binding.itemLeftIc.setImageResource(R.drawable.ic_selected_circle)
                        binding.itemText.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.green_007e3a
                            )
                        )
                        // Selected and unselected rows use two different chevron drawables.
                        binding.itemRightIc.setImageResource(R.drawable.chevron_right_24)
                    } else {
                        binding.itemLeftIc.visibility = View.INVISIBLE
                        binding.itemRightIc.setImageResource(R.drawable.ic_chevron_right_24)
                    }

                    binding.itemRightIc.visibility = View.VISIBLE
                }
            }
            itemView.setOnClickListener {
                actions.onItemClick(item)
            }
        }
    }

}
