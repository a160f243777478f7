/*
 * RecyclerView adapter that binds AffinityItem entries to layout_affinity_item rows. setItems
 * replaces the backing list, and each Holder picks its check icon and description from the item's
 * score flag.
 */
package mx.com.caldalor.job.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.core.model.affinity.AffinityItem

class AffinityAdapter : RecyclerView.Adapter<AffinityAdapter.Holder>() {
    
    /**
     * The adapter keeps its own list, and getItemCount and onBindViewHolder read it directly.
     */
    private val list = mutableListOf<AffinityItem>()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_affinity_item,
            parent,
            false
        )
        return Holder(view)
    }

    override fun getItemCount() = list.size

    /**
     * Clears and refills the list in place with no notify call, so an attached RecyclerView will
     * not redraw until it is notified.
     */
    fun setItems(
        collection: Collection<AffinityItem>
    ) {
        list.apply {
            clear()
            addAll(collection)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {

        private val affinityIcon = view.findViewById<AppCompatImageView>(R.id.affinity_icon)
        private val affinityCheck = view.findViewById<AppCompatImageView>(R.id.affinity_check)
        private val affinityBadge = view.findViewById<AppCompatTextView>(R.id.affinity_badge)
        private val affinityDescription = view.findViewById<AppCompatTextView>(R.id.affinity_description)

        fun bind(
            item: AffinityItem
        ) {
            affinityBadge.setText(item.title)
            affinityIcon.setImageResource(item.icon)
            // When score is true the row shows the checked icon with description, and when false
            // the cancel icon with badDescription, so both branches reset every view for recycled
            // holders.
            if (item.score) {
                affinityCheck.setImageResource(R.drawable.curvechecked)
                affinityDescription.setText(item.description)
            } else {
                affinityCheck.setImageResource(R.drawable.ic_curvecancel)
                affinityDescription.setText(item.badDescription)
            }
        }
    }
}
