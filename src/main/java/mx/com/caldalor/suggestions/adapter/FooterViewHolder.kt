/*
 * Holds the view-more footer row of the horizontal suggestions list. When the footer flag is set,
 * bind shows the footer's three views and sends a click on any of them to the same onViewMore
 * callback. Otherwise it hides them.
 */
package mx.com.caldalor.suggestions.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R

class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val viewMoreContent: ConstraintLayout = itemView.findViewById(R.id.view_more_content)
    private val viewMoreButton: Button = itemView.findViewById(R.id.view_more_button)
    private val viewMoreImage: ImageView = itemView.findViewById(R.id.next_icon)

    /**
     * Applies one visibility value to all three views, so they show or hide together.
     */
    private fun setVisibility(visibility: Int) {
        viewMoreContent.visibility = visibility
        viewMoreButton.visibility = visibility
        viewMoreImage.visibility = visibility
    }

    fun bind(footer: Boolean, onViewMore: () -> Unit) {
        if (footer) {
            viewMoreContent.setOnClickListener {
                onViewMore.invoke()
            }
            viewMoreButton.setOnClickListener {
                onViewMore.invoke()
            }
            viewMoreImage.setOnClickListener {
                onViewMore.invoke()
            }
            setVisibility(View.VISIBLE)
        } else {
            // INVISIBLE rather than GONE, so the footer keeps its space in the layout.
            setVisibility(View.INVISIBLE)
        }
    }

}
