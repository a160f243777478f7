/*
 * Shows a list of mail strings where at most one row is highlighted at a time, and reports each
 * tapped string to the caller's listener. The adapter remembers the selected holder and its
 * adapter position. A click restyles the old holder back to normal, styles the new one as
 * selected, and stores it. bind re-applies the selected style whenever the stored position matches
 * the row being bound. getLastHolderText and unSelectLastItem let the screen read or clear that
 * selection from outside.
 */
package mx.com.caldalor.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R

class MailAdapter(
    private var mailList: List<String>,
    private val listener: (String) -> Unit,
) : RecyclerView.Adapter<MailAdapter.MailHolder>() {

    /**
     * The selected row's holder, used to restyle it directly on the next click or on
     * unSelectLastItem; null means nothing is selected.
     */
    private var lastHolder: MailHolder? = null
    /**
     * Adapter position of the selection, compared in bind; unSelectLastItem sets it to NO_POSITION
     * instead of null.
     */
    private var lastPosition: Int? = null

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: MailHolder, position: Int) {
        // Holders are not reused for other rows, so the holder kept in lastHolder stays tied to
        // the item it was bound to.
        holder.setIsRecyclable(false);
        holder.bind(mailList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MailHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.mail_item, parent, false)
        return MailHolder(view)
    }

    override fun getItemCount(): Int {
        return mailList.size
    }

    inner class MailHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private var mailContainer: LinearLayout? =
            view.findViewById(R.id.mail_container)
        private var mailDoMail: TextView? =
            view.findViewById(R.id.mail_tv)

        var mail: String = ""

        fun bind(item: String, position: Int) {
            mail = item

            mailContainer?.setOnClickListener {
                // Only one row is highlighted: the previous selection is reset before this row
                // gets the selected style.
                if (lastHolder != null) {
                    lastHolder?.mailContainer?.setBackgroundResource(R.drawable.mail_back_to_normal)
                    lastHolder?.mailDoMail?.setTextColor(ContextCompat.getColor(
                        itemView.context,
                        R.color.black
                    ))
                }

                mailContainer?.setBackgroundResource(R.drawable.mail_selected)
                mailDoMail?.setTextColor(ContextCompat.getColor(
                    itemView.context,
                    R.color.white
                ))

                lastHolder = this
                // Stores adapterPosition, read when the click happens, rather than the position
                // captured at bind time.
                lastPosition = adapterPosition

                listener(item)
            }

            mailDoMail?.text = item

            // A rebound row that matches the stored selection gets the selected style again.
            if (lastPosition == position) {
                mailContainer?.setBackgroundResource(R.drawable.mail_selected)
                mailDoMail?.setTextColor(ContextCompat.getColor(
                    itemView.context,
                    R.color.white
                ))
            }
        }

        /**
         * Restores the unselected background and black text; used when the selection is cleared
         * from outside.
         */
        fun configureMailContainer() {
            mailContainer?.setBackgroundResource(R.drawable.mail_back_to_normal)

            mailDoMail?.setTextColor(ContextCompat.getColor(
                view.context,
                R.color.black
            ))
        }
    }

    /**
     * Returns the selected mail, or an empty string when nothing is selected.
     */
    fun getLastHolderText(): String = kotlin.run {
        lastHolder?.mail ?: ""
    }

    /**
     * Does nothing when no row is selected; otherwise restyles that row and clears both pieces of
     * selection state.
     */
    fun unSelectLastItem()  {
        lastHolder?.apply {
            configureMailContainer()
            lastHolder = null
            lastPosition = RecyclerView.NO_POSITION
        }
    }
}
