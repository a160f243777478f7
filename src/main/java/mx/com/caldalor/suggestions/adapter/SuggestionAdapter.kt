/*
 * Shows vacancies as job cards in a RecyclerView, either vertically or horizontally. In horizontal
 * mode the list is cut to five cards and followed by one footer slot. submitList and clear diff
 * the old list against the new one with SuggestionDiffUtil and dispatch only the changes. Card
 * clicks go to the listener, and footer clicks go to onViewMore.
 */
package mx.com.caldalor.suggestions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.databinding.JobAdsCardBinding

class SuggestionAdapter(
    private val listener: SuggestionCallback.OnVacant,
    private val isHorizontal: Boolean = false,
    private val onViewMore: () -> Unit = { }
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var suggestions: List<Vacant> = emptyList()
    // The most recently created footer holder. Bind targets the holder it is given.
    private var footerView: FooterViewHolder? = null
    // Read only when the footer is bound, so changing this flag does not redraw the footer until
    // its position is bound again.
    var footer: Boolean = false

    // The position equal to the list size is the slot after the last card, for example 5 when
    // there are five cards. That slot exists only when getItemCount adds one in horizontal mode.
    override fun getItemViewType(position: Int): Int {
        return if (position == suggestions.size) TYPE_FOOTER else TYPE_ITEM
    }


    fun clear() {
        val diffResult = DiffUtil.calculateDiff(
            SuggestionDiffUtil(suggestions, emptyList())
        )

        suggestions = emptyList()
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        // The extra item is the footer slot, which is counted even when the list is empty.
        return if (isHorizontal) {
            suggestions.size + 1
        } else
            suggestions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHorizontal) {
            if (holder is FooterViewHolder) {
                holder.bind(footer, onViewMore)
            } else {
                (holder as SuggestionsViewHolder).bind(
                    vacant = suggestions[position],
                    position = position,
                    isHorizontal = true,
                    showTags = true
                )
            }
        } else {
            (holder as SuggestionsViewHolder).bind(vacant = suggestions[position], position = position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isHorizontal) {
            if (viewType == TYPE_ITEM) {
                val binding = JobAdsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SuggestionsViewHolder(binding, listener)
            } else {
                FooterViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.view_more, parent, false)
                ).also { footerView = it }
            }

        } else {
            // Vertical mode ignores viewType, because its positions never reach the list size.
            val binding = JobAdsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SuggestionsViewHolder(binding, listener)
        }
    }

    fun submitList(items: List<Vacant>) {
        // Horizontal mode keeps only the first five items: seven items become cards at positions 0
        // to 4, with the footer at 5.
        val filteredItems = if (isHorizontal && items.size > 5) {
            items.subList(0,5)
        } else {
            items
        }
        val diffResult = DiffUtil.calculateDiff(
            SuggestionDiffUtil(suggestions, filteredItems)
        )

        // The field must be replaced before dispatch, because the dispatched notifications make
        // the RecyclerView read counts and bind items from it.
        suggestions = filteredItems
        diffResult.dispatchUpdatesTo(this)
    }

    // Rebinds only the row at this position, without diffing or changing the list.
    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }

}
