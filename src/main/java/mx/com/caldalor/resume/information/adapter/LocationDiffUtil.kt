/*
 * Tells DiffUtil how two suggestion lists relate. Entries count as the same item when their ids
 * match. They count as unchanged only when the whole objects are equal.
 */
package mx.com.caldalor.resume.information.adapter

import androidx.recyclerview.widget.DiffUtil
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult

class LocationDiffUtil(
    private val oldList: List<LocationSuggestResult>,
    private val newList: List<LocationSuggestResult>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * An entry with the same id but any differing field is reported as changed, so its row is
     * rebound instead of moved or recreated.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
