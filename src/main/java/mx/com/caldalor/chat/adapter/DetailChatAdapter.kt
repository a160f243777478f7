/*
 * Shows a chat conversation as a list of bubbles in a RecyclerView. Each message's type string
 * picks a view type: candidate messages use the outgoing layout, recruiter messages the incoming
 * one, and anything else gets an error row. onCreateViewHolder inflates the matching layout and
 * builds a holder, and onBindViewHolder casts back by the same view type, so these methods must
 * stay in step. The message list is either replaced whole or has older messages put in front, and
 * each change is followed by a full refresh.
 */
package mx.com.caldalor.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.chat.model.ChatMessage
import mx.com.caldalor.helper.getInitials
import mx.com.caldalor.helper.Utils

class DetailChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a var because addPreviousMessages swaps in the caller's collection as the new
     * backing list.
     */
    private var list = arrayListOf<ChatMessage>()

    companion object {
        const val CANDIDATE = "candidate"
        const val RECRUITER = "recruiter"
        const val BUBBLE_IN = 1
        const val BUBBLE_OUT = 2
        const val BUBBLE_ERROR = 3
    }

    override fun getItemCount() = list.size

    /**
     * Matching is exact and case-sensitive. For example, "candidate" gives 2, while "Candidate" or
     * any other value gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].type) {
            CANDIDATE -> BUBBLE_OUT
            RECRUITER -> BUBBLE_IN
            else -> BUBBLE_ERROR
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            BUBBLE_IN -> R.layout.chat_detail_item_in
            BUBBLE_OUT -> R.layout.chat_detail_item_out
            else -> R.layout.chat_detail_item_error
        }
        val inflatedView =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // The in and out layouts share BubbleHolder, so both must contain the four view ids it
        // looks up.
        return if (viewType == BUBBLE_ERROR) ErrorChatHolder(inflatedView) else BubbleHolder(
            inflatedView
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast only holds if onCreateViewHolder built the holder class that matches this
        // itemViewType.
        if (holder.itemViewType != BUBBLE_ERROR) (holder as BubbleHolder).bind(list[position]) else (holder as ErrorChatHolder).bind()
    }

    /**
     * Replaces all content, so an empty collection clears the chat.
     */
    fun addMessages(collection: Collection<ChatMessage>) {
        list.clear()
        list.addAll(collection)
        notifyDataSetChanged()
    }

    /**
     * Older messages go first. If [C, D] is shown and [A, B] is passed, the list becomes [A, B, C,
     * D]. The caller's list is changed and then kept, so later edits to it change the adapter's
     * data.
     */
    fun addPreviousMessages(collection: ArrayList<ChatMessage>) {
        collection.addAll(list)
        list = collection
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ChatMessage {
        return list[position]
    }

    class BubbleHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val containerChat: ConstraintLayout = view.findViewById(R.id.cl_container_msg)
        private val bodyText: AppCompatTextView = view.findViewById(R.id.bmi_body)
        private val timeText: AppCompatTextView = view.findViewById(R.id.bmi_time)
        private val chatCardName: AppCompatTextView = view.findViewById(R.id.tv_chat_card_name)

        fun bind(chatMessage: ChatMessage) {
            val date = Utils.formatDate(
                chatMessage.date,
                "dd/MM/yyyy hh:mm",
                "dd/MM/yyyy hh:mm a"
            )

            val layoutParams = containerChat.layoutParams

            // Long messages stretch to the constraints, short ones wrap their content
            if (chatMessage.message!!.length > 40) layoutParams.width = 0 else layoutParams.width =
                ViewGroup.LayoutParams.WRAP_CONTENT

            // Setting layoutParams again makes the view lay itself out with the new width. For
            // example, 41 characters stretches and 40 wraps.
            containerChat.layoutParams = layoutParams

            bodyText.text = chatMessage.message
            // Keeps everything after the first space. For a formatted "05/03/2021 10:15 AM" it
            // shows "10:15 AM". With no space, the whole string is shown.
            val time = if (date.split(" ").size > 1) date.substringAfter(" ") else date

            timeText.text = time

            // Other types never reach this holder, since getItemViewType sends them to
            // ErrorChatHolder.
            when (chatMessage.type) {
                RECRUITER -> chatCardName.getInitials(chatMessage.fromName ?: "")
                CANDIDATE -> chatCardName.text = view.context.getString(R.string.real_reason_you)
                else -> return
            }
        }
    }

    class ErrorChatHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textError: AppCompatTextView = view.findViewById(R.id.tv_error_message)

        fun bind() {
            // The error row only shows its message and uses no data from the ChatMessage.
            textError.visibility = View.VISIBLE
        }
    }
}
