package mx.com.caldalor.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import mx.com.caldalor.R
import mx.com.caldalor.chat.model.ChatConversation
import mx.com.caldalor.helper.getInitials

class ChatsAdapter(private val listener: (ChatConversation) -> Unit) :
    RecyclerView.Adapter<ChatsAdapter.CardHolder>() {

    private val chats = mutableListOf<ChatConversation>()
    private var fullChats = mutableListOf<ChatConversation>()
    private var isFiltered = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.chat_card, parent, false)
        return CardHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        if (chats.isEmpty()) return
        holder.bindItem(chats[position])
    }

    override fun getItemCount(): Int = chats.size

    /**
     * Before any filter has run, fullChats becomes a copy of just the incoming batch; after one
     * has run, each batch is appended to it.
     */
    private fun updateFullChats(chats: ArrayList<ChatConversation>) {
        if (isFiltered) {
            fullChats.addAll(chats)
        } else {
            fullChats = ArrayList(chats)
        }
    }

    fun addItems(chats: ArrayList<ChatConversation>) {
        this.chats.addAll(chats)
        updateFullChats(chats)
        notifyDataSetChanged()
    }

    fun clear() {
        this.chats.clear()
        notifyDataSetChanged()
    }

    fun count() = chats.size

    fun getChatsCount() = chats.size

    fun getFilter(): Filter {
        return chatFilter
    }

    /**
     * Android's Filter runs performFiltering off the main thread and publishResults on it, so only
     * publishResults touches chats.
     */
    private val chatFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredChats = mutableListOf<ChatConversation>()

            // The empty check comes before the trim, so a constraint of only spaces trims to ""
            // and then matches every chat.
            if (constraint == null || constraint.isEmpty()) {
                filteredChats.addAll(fullChats)
            } else {
                val filter = constraint.toString().lowercase(Locale.ROOT).trim { it <= ' ' }

                fullChats.forEach {
                    // Throws if a chat in fullChats has a null fromName.
                    if (it.fromName!!.lowercase(Locale.ROOT).contains(filter)) {
                        filteredChats.add(it)
                    }
                }
            }

            return FilterResults().apply { values = filteredChats }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            chats.clear()
            chats.addAll(results.values as Collection<ChatConversation>)
            // Set even when the constraint is empty; only resetValues turns it back off.
            isFiltered = true
            notifyDataSetChanged()
        }

    }

    fun getItem(chatId: String): ChatConversation? {
        return chats.find { it.conversationId == chatId }
    }

    fun getLastChatId(): String {
        return if (chats.size > 0) chats[chats.size - 1].conversationId else ""
    }

    /**
     * Only chats in the current, possibly filtered, list are considered.
     */
    fun getSelectedChats(): ArrayList<ChatConversation> {
        val list: ArrayList<ChatConversation> = arrayListOf()

        chats.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Only the shown list changes; fullChats keeps the chat, so resetValues brings it back.
     */
    fun removeItem(chat: ChatConversation) {
        chats.remove(chat)
        notifyDataSetChanged()
    }

    fun removeItems(chatsToRemove: ArrayList<ChatConversation>) {
        chats.removeAll(chatsToRemove)
        notifyDataSetChanged()
    }

    /**
     * fullChats is only ever assigned ArrayList instances, so the cast holds. With isFiltered
     * false, addItems copies fullChats into a new list and shows every chat again.
     */
    fun resetValues() {
        clear()
        isFiltered = false
        addItems(fullChats as ArrayList<ChatConversation>)
    }

    /**
     * Changes the passed object in place, so it only shows if that same object is in chats.
     */
    fun setChatAsRead(chat: ChatConversation) {
        chat.unreadMessage = 0
        notifyDataSetChanged()
    }

    fun setIsChatFinalized(chatId: String, finalized: Boolean) {
        val chatData = chats.find { it.conversationId == chatId }
        chatData?.run {
            this.finalized = finalized
            notifyDataSetChanged()
        }
    }


    inner class CardHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val chatStatus: View = view.findViewById(R.id.card_status)
        private val companyName: AppCompatTextView = view.findViewById(R.id.tv_company_name)
        private val messagePreview: AppCompatTextView = view.findViewById(R.id.tv_message_preview)
        private val lastMessageDate: AppCompatTextView = view.findViewById(R.id.tv_last_message_date)
        private val chatsCardName: AppCompatTextView = view.findViewById(R.id.tv_chats_card_name)
        private val chatsCardCounter: AppCompatTextView =
            view.findViewById(R.id.tv_chats_card_counter)

        private fun setUnreadMessage(chat: ChatConversation) {
            // A count of zero or less hides the counter.
            if (chat.unreadMessage < 1) {
                chatsCardCounter.visibility = View.GONE
                messagePreview.setTextAppearance(R.style.Magenta_16_400_H)
            } else {
                chatsCardCounter.text = chat.unreadMessage.toString()
                chatsCardCounter.visibility = View.VISIBLE
                messagePreview.setTextAppearance(R.style.Grey_16_500_H)
            }
        }

        fun bindItem(chat: ChatConversation) {

            companyName.text = chat.fromName
            messagePreview.text = chat.lastMessage
            lastMessageDate.text = chat.dateLastMessage
            chatsCardName.getInitials(chat.fromName ?: "")
            setUnreadMessage(chat)

            // Must come after the date is set, because it replaces that text.
            if (chat.finalized) {
                lastMessageDate.text = view.context.getString(R.string.official_chat_finalized)
            }

            val currentBackgroundResource =
                if (chat.fromActive) R.drawable.chat_status_on else R.drawable.chat_status_off
            chatStatus.setBackgroundResource(currentBackgroundResource)

            view.setOnClickListener {
                listener(chat)
            }
        }
    }
}
