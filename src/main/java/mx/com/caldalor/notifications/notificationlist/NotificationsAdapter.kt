/*
 * Adapter that shows a list of notifications followed by one footer row holding a view-more
 * button. The item count is the message count plus one, so the footer always takes the last
 * position, even when the list is empty. Selection lives in each Notification's isSelected flag.
 * Selection mode starts on a long click, and while it is on, taps toggle rows. It ends when the
 * last row is deselected or when clearSelectedMessages runs. The first footer holder to be bound
 * is kept in footer, and showFooter and hideFooter only have an effect after that bind.
 */
package mx.com.caldalor.notifications.notificationlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.regex.Pattern

import mx.com.caldalor.R
import mx.com.caldalor.component.ButtonOcc
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.utilities.FlipAnimator

class NotificationsAdapter(val context: Context, private val messages: ArrayList<Notification>, private val listener: MessagesActionsCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While true, row taps toggle selection instead of opening the notification.
     */
    private var enableSelection: Boolean = false
    private var footer: FooterHolder? = null
    /**
     * The mongoId of the last loaded message, or an empty string when no messages are loaded.
     */
    val lastMessageId: String
        get() {
            if (messages.size > 0) {
                return messages[messages.size - 1].mongoId
            }
            return ""
        }

    val messagesCount: Int
        get() = messages.size

    val selectedMessages: List<Notification>
        get() = messages.filter { it.isSelected }

    private fun addImageResource(imageView: ImageView, type: String) {
        // Removes everything from the first underscore to the end, plus every digit, so "abe_123"
        // becomes "abe" and "PostApply2" becomes "PostApply".
        val pattern = Pattern.compile("\\_.*$|\\d+")   // the pattern to search for
        val matcher = pattern.matcher(type)

        // Any type that does not match one of these keys after cleanup falls back to the bell
        // badge.
        imageView.setImageResource(
                when (matcher.replaceAll("").trim()) {

                    "Curr\u00edculoVisto",
                            "CurriculoVisto" -> R.drawable.ic_curriculum_badge
                    "PostApply",
                            "match" ->  R.drawable.ic_message_badge
                    "abe" -> R.drawable.content_corner_universal_reminder
                    "VacanteCerrada",
                            "VacanteExpirada" -> R.drawable.content_corner_universal_notice
                    else -> R.drawable.ic_bell_badge
                }
        )
    }

    /**
     * The footer sits at index messages.size, one past the last message, because getItemCount adds
     * one.
     */
    private fun isFooter(position: Int): Boolean {
        return position == messages.size
    }

    fun addItems(messages: List<Notification>) {
        this.messages.addAll(messages)
        notifyDataSetChanged()
    }

    fun clear() {
        messages.clear()
        notifyDataSetChanged()
    }

    /**
     * Leaves selection mode even when nothing is selected, but only refreshes the rows if at least
     * one item was unselected.
     */
    fun clearSelectedMessages() {
        enableSelection = false

        val selectedItems = messages.filter {
            it.isSelected
        }

        if (selectedItems.isNotEmpty()) {
            selectedItems.forEach {
                it.isSelected = false
            }

            notifyDataSetChanged()
        }
    }

    fun count(): Int = messages.size

    fun getItem(messageId: String): Notification? {
        return messages.find { it.mongoId == messageId }
    }

    override fun getItemCount(): Int {
        return messages.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isFooter(position)) TYPE_FOOTER else TYPE_MESSAGE
    }

    fun hideFooter() {
        if (footer != null) {
            footer?.hide()
        }
    }

    /**
     * The footer holder is cached on its first bind only, so later binds do not hide it again or
     * replace its click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterHolder) {
            if (footer == null) {
                footer = holder
                footer!!.hide()
                footer!!.setOnClickListener(View.OnClickListener { listener.onViewMoreClick() })
            }
        } else {
            // Skips the bind when the position is no longer inside the list.
            if (messages.size > position) {
                (holder as CardHolder).bindItem(messages[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_MESSAGE) {
            val rowView = LayoutInflater.from(context).inflate(R.layout.item_notification_row, parent, false)
            return CardHolder(rowView)
        }

        // Once a footer is cached, the same holder is returned instead of a new view being
        // inflated.
        if (footer == null) {
            val rowView = LayoutInflater.from(context).inflate(R.layout.footer_messages_button, parent, false)
            return FooterHolder(rowView)
        }

        return footer as RecyclerView.ViewHolder
    }

    /**
     * Only the first notification with a matching mongoId is removed. Nothing changes and no
     * refresh happens if no notification matches.
     */
    fun removeItem(messageId: String) {
        val messageToRemove = messages.filter {
            it.mongoId == messageId
        }

        if (messageToRemove.isNotEmpty()) {
            val item = messageToRemove[0]

            if (messages.contains(item)) {
                messages.remove(item)
            }

            notifyDataSetChanged()
        }
    }

    fun removeItems(messagesList: List<Notification>) {
        // Removes every element equal to any entry in the list. distinct only drops duplicates
        // from the argument.
        messages.removeAll(messagesList.distinct())
        notifyDataSetChanged()
    }

    /**
     * Changes the passed object in place, so the row only updates if that same object is held in
     * messages.
     */
    fun setMessageAsRead(message: Notification) {
        message.isNew = false
        notifyDataSetChanged()
    }

    fun showFooter() {
        if (footer != null) {
            footer?.show()
        }
    }

    inner class CardHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val title: TextViewOcc = view.findViewById(R.id.item_notification_title)
        val date: TextViewOcc = view.findViewById(R.id.item_notification_date)
        private val notificationCardImage: ImageView = view.findViewById(R.id.notification_card_image)
        private val bullet: ImageView = view.findViewById(R.id.bullet)
        private val messagesLinearName: LinearLayout = view.findViewById(R.id.lnl_notification_name)
        private val messagesLinearSelect: LinearLayout = view.findViewById(R.id.lnl_notification_select)
        /**
         * Captured when the holder is created, so a recycled holder can restore the normal date
         * color after showing a new item's highlight color.
         */
        private val defaultDateColors = date.textColors

        /**
         * Runs on every bind as well as on taps, so onMessagesSelected is reported each time a row
         * is bound.
         */
        private fun onSelectItem(isSelected: Boolean) {
            (view as ConstraintLayout).setBackgroundResource(if (isSelected) R.drawable.bg_notification_selected else R.drawable.bg_notification)
            listener.onMessagesSelected()


            // On deselect, the flip runs only if the select layer is showing, so binding an
            // unselected row that already shows its name does not animate.
            if (isSelected)
                showAnim(View.GONE, View.VISIBLE, isSelected)
            else
            if (messagesLinearSelect.visibility == View.VISIBLE) {
                showAnim(View.VISIBLE, View.GONE, isSelected)
            }
        }

        /**
         * Sets the final visibilities of both layers first, then runs the flip between them in the
         * given direction.
         */
        private fun showAnim(msgVisibility : Int, msgSelectVisibility : Int, isSelected: Boolean) {
            messagesLinearName.visibility = msgVisibility
            messagesLinearSelect.visibility = msgSelectVisibility

            FlipAnimator.flipView(context, messagesLinearSelect, messagesLinearName, isSelected)
        }

        fun bindItem(item: Notification) {
            title.text = item.title
            // Converts dateSent from the "dd/MM/yyyy hh:mm" pattern into "dd MMM yyyy" for
            // display.
            date.text = Utils.formatDate(
                item.dateSent, "dd/MM/yyyy hh:mm", "dd MMM yyyy"
            )

            onSelectItem(item.isSelected)

            // Both branches set the color, typeface and bullet, so a recycled holder never keeps
            // the styling of its previous item.
            if (item.isNew) {
                date.setTextColor(ContextCompat.getColor(context, R.color.scile))
                title.typeface = Utils.getOpenSansFont(context, 4)
                bullet.visibility = View.VISIBLE
            } else {
                date.setTextColor(defaultDateColors)
                title.typeface = Utils.getOpenSansFont(context)
                bullet.visibility = View.GONE
            }

            addImageResource(notificationCardImage, item.type)

            // If the last selected row is toggled off, enableSelection becomes false, and the next
            // tap opens a notification again.
            view.setOnClickListener {
                if (!enableSelection)
                    listener.onMessageClick(item)
                else {
                    item.isSelected = !item.isSelected
                    onSelectItem(item.isSelected)
                    enableSelection = selectedMessages.isNotEmpty()
                }
            }

            // Returning true consumes the long press even when selection mode is already on, so no
            // normal click follows it.
            view.setOnLongClickListener {
                if (!enableSelection) {
                    item.isSelected = true
                    enableSelection = true
                    onSelectItem(item.isSelected)
                }
                true
            }

        }
    }

    inner class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val viewMoreButton: ButtonOcc = view.findViewById(R.id.load_more)

        fun hide() {
            // Uses INVISIBLE rather than GONE, so the footer row keeps its space in the list.
            viewMoreButton.visibility = View.INVISIBLE
        }

        fun setOnClickListener(listener: View.OnClickListener) {
            viewMoreButton.setOnClickListener(listener)
        }

        fun show() {
            viewMoreButton.visibility = View.VISIBLE
        }
    }

    /**
     * Implemented by the hosting screen: a row tap outside selection mode, any selection change
     * and a tap on the footer button.
     */
    interface MessagesActionsCallback {
        fun onMessageClick(notification: Notification)

        fun onMessagesSelected()

        fun onViewMoreClick()
    }

    companion object {
        /**
         * View type keys that separate footer rows from message rows; they only need to differ.
         */
        private const val TYPE_FOOTER = 0x02

        private const val TYPE_MESSAGE = 0x01
    }
}
