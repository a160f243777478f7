package mx.com.caldalor.suggestions.adapter

import androidx.recyclerview.widget.DiffUtil
import mx.com.caldalor.core.model.jobad.Vacant

/**
 * Vacancies are matched by id. Rows with a matching id are redrawn only when equals reports a change.
 */
class SuggestionDiffUtil(
    private val oldList: List<Vacant>,
    private val newList: List<Vacant>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
