/*
 * Shows a fixed list of Distance options, marks the selected one with a visible check and the
 * primary text color, and hands the tapped option to the listener lambda.
 */
package mx.com.caldalor.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.databinding.DistanceSearchItemBinding
import mx.com.caldalor.search.model.Distance

class DistanceAdapter(
    private val list: List<Distance>,
    private val listener: (Distance) -> Unit
) : RecyclerView.Adapter<DistanceAdapter.ViewHolder>() {


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DistanceSearchItemBinding.bind(itemView)

        fun bind(distance: Distance) {
            binding.distanceLabel.text = distance.label
            // Both branches set visibility and color, because a reused holder keeps whatever the
            // previous option set.
            if (distance.selected) {
                binding.distanceCheck.visibility = View.VISIBLE
                binding.distanceLabel.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.primaryPL
                    )
                )
            } else {
                // INVISIBLE rather than GONE keeps the check's space, so labels line up for
                // selected and unselected rows.
                binding.distanceCheck.visibility = View.INVISIBLE
                binding.distanceLabel.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.blackPM
                    )
                )
            }
            // The click passes the Distance bound at this point. The adapter never changes the
            // selection itself, so moving the check needs new data from the caller.
            itemView.setOnClickListener {
                listener(distance)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root =
            LayoutInflater.from(parent.context).inflate(R.layout.distance_search_item, parent, false)
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
