/*
 * Shows a list of strings as tappable suggestion chips and tracks a single selection. A tap
 * restores the previous chip's unselected style, highlights the tapped one, stores it as the
 * selection and reports the string through EmailView. EmailComponent reads and clears that
 * selection as the user types.
 */
package mx.com.caldalor.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R

class EmailAdapter(
    private val mailList: List<String>,
    private val context: Context,
    private val iView: EmailView
) : RecyclerView.Adapter<EmailAdapter.EmailViewHolder>() {

    /**
     * The holder and position of the currently highlighted chip; both are empty until the first
     * tap.
     */
    private var lastHolder: EmailViewHolder? = null
    private var lastPosition: Int? = null

    override fun getItemViewType(position: Int) = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
        return EmailViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.occ_item_email2, parent, false)
        )
    }

    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
        // Holders are never reused, so the stored lastHolder keeps pointing at the views of the
        // row it was taken from.
        holder.setIsRecyclable(false)
        val item = mailList[position]
        // Example: with chip 0 highlighted, tapping chip 2 resets chip 0 to grey, colours chip 2
        // orange, stores chip 2 and passes its text to onItemSelected.
        holder.mailContainer.setOnClickListener {
            if (lastHolder != null) {
                lastHolder!!.mailContainer.setBackgroundResource(R.drawable.rounded_unselected_domail_corners)
                lastHolder!!.mailDomail.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grey400
                    )
                )
            }
            holder.mailContainer.setBackgroundResource(R.drawable.rounded_selected_domail_corners)
            holder.mailDomail.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.mp_orange300
                )
            )
            lastHolder = holder
            lastPosition = holder.adapterPosition
            iView.onItemSelected(item)
        }
        holder.mailDomail.text = item
        // Preserve selected background
        if (lastPosition != null && lastPosition == position) {
            holder.mailContainer.setBackgroundResource(R.drawable.rounded_selected_domail_corners)
            holder.mailDomail.setTextColor(ContextCompat.getColor(context, R.color.mp_orange300))
        }
    }

    override fun getItemCount() = mailList.size

    /**
     * Returns the highlighted chip's text, or an empty string when nothing is selected.
     */
    fun getLastHolderText() = lastHolder?.mailDomail?.text?.toString() ?: ""


    fun unselectLastItem() {
        if (lastHolder != null) {
            lastHolder!!.mailContainer.setBackgroundResource(R.drawable.rounded_unselected_domail_corners)
            lastHolder!!.mailDomail.setTextColor(ContextCompat.getColor(context, R.color.grey400))
            lastHolder = null
            // -1 never equals a bound position, so after this call no row is restyled as selected
            // on rebind.
            lastPosition = -1
        }
    }

    inner class EmailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val mailDomail: TextView = view.findViewById(R.id.tvDomail)
        internal val mailContainer: LinearLayout = view.findViewById(R.id.llMaildomainContainer)
    }
}
