/*
 * Feeds location suggestions into a RecyclerView. CITY and STATE entries appear as clickable rows,
 * and every other entry appears as a non-clickable header. `submitList` diffs the held list
 * against the new one with `LocationDiffUtil`, replaces the list and dispatches only the changed
 * positions. `getItemViewType`, `onCreateViewHolder` and `onBindViewHolder` all branch on the same
 * ITEM/HEADER value, so each position gets a holder of the matching class. A tap on a row passes
 * that row's item to the constructor's listener.
 */
package mx.com.caldalor.resume.information.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult
import mx.com.caldalor.databinding.ItemAutocompleteBinding
import mx.com.caldalor.databinding.ItemHeaderAutocompleteBinding
import mx.com.caldalor.resume.information.CITY
import mx.com.caldalor.resume.information.STATE

class AutoCompleteLocationsAdapter(
    private var list: List<LocationSuggestResult> = listOf(),
    private val listener: (LocationSuggestResult) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        const val ITEM = 0
        const val HEADER = 1
    }

    override fun getItemCount(): Int = list.size

    /**
     * Only types CITY and STATE get the clickable row layout. Any other type, including an unknown
     * one, renders as a header.
     */
    override fun getItemViewType(position: Int): Int = when (list[position].type) {
        CITY, STATE -> ITEM
        else -> HEADER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because `onCreateViewHolder` builds a `LocationViewHolder` for ITEM
        // and a `LocationHeaderViewHolder` otherwise. Changing one mapping without the other
        // throws `ClassCastException` here.
        if (holder.itemViewType == ITEM) {
            (holder as LocationViewHolder).bind(list[position])
        } else {
            (holder as LocationHeaderViewHolder).bind(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM) {
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_autocomplete, parent, false)
            LocationViewHolder(itemView)
        } else {
            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_header_autocomplete, parent, false)
            LocationHeaderViewHolder(itemView)
        }
    }

    fun submitList(items: List<LocationSuggestResult>) {
        // The diff is calculated while `list` still holds the old items, because the callback
        // needs both lists. The assignment then comes before dispatch, so rebinds triggered by the
        // dispatch read the new items.
        val result = DiffUtil.calculateDiff(LocationDiffUtil(list, items))
        list = items
        result.dispatchUpdatesTo(this)
    }

    inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemAutocompleteBinding.bind(view)

        fun bind(item: LocationSuggestResult) {
            with(binding) {
                // For example, a CITY item with cityName "A" and stateName "B" shows "A, B". A
                // STATE item shows only "B".
                autocompleteItem.text = when (item.type) {
                    CITY -> "${item.cityName}, ${item.stateName}"
                    STATE -> item.stateName
                    else -> item.label
                }
                // The listener is reset on every bind, so a recycled view reports the item it
                // currently shows and not the one it held before.
                root.setOnClickListener {
                    listener.invoke(item)
                }
            }
        }
    }

    inner class LocationHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemHeaderAutocompleteBinding.bind(view)

        /**
         * Header rows show only the label and get no click listener, so tapping a header does
         * nothing.
         */
        fun bind(item: LocationSuggestResult) {
            with(binding) {
                autocompleteHeader.text = item.label
            }
        }
    }
}
