/*
 * Declares view, presenter and interactor roles for two chat screens: the chat list and a single
 * conversation. Requests go from view to presenter to interactor. Because every method returns
 * Unit, all results come back as calls from interactor to presenter and from presenter to view.
 * Each interactor exposes a settable presenter property, which is how it reaches the presenter it
 * reports to.
 */
package mx.com.caldalor.chat

import java.util.ArrayList

import mx.com.caldalor.chat.model.ChatConversation
import mx.com.caldalor.chat.model.ChatMessage

/**
 * Contract between the chat screens, their presenters and the socket interactors
 */
interface ChatContract {

    interface ChatsView {
        /**
         * Receives the same list and refresh flag as ChatPresenter.addChats, without the
         * presenter's showMore argument.
         */
        fun addChats(chats: ArrayList<ChatConversation>, refresh: Boolean)
        fun deleteChats()
        fun displayMessage(message: String)
        fun loadChats(sinceId: String)
        fun onError(errorCode: String, errorMessage: String)
        fun removeChat(chatId: String)
        fun removeChats(chats: ArrayList<ChatConversation>)
        fun setIsChatFinalized(chatId: String, isFinalized: Boolean)
        fun showChatDetail(detail: ChatConversation)
        /**
         * Takes a Boolean of the same kind as the showMore argument of ChatPresenter.addChats.
         */
        fun showViewMore(show: Boolean)
    }

    interface ChatPresenter {
        fun onError(errorCode: String, errorMessage: String)
        fun deleteChats(selectedChats: ArrayList<ChatConversation>)
        fun removeChats(chats: ArrayList<ChatConversation>)
        /**
         * Has one flag more than the view's addChats: showMore, alongside refresh.
         */
        fun addChats(chats: ArrayList<ChatConversation>, refresh: Boolean, showMore: Boolean)
        fun showChatDetail(detail: ChatConversation)
        fun loadConversation(conversationId: String)
        fun loadChats(sinceId: String)
    }

    interface ChatInteractor {
        /**
         * The presenter and interactor refer to each other through this property, which is set
         * from outside the interactor.
         */
        var presenter: ChatPresenter
        fun initSocket()
        /**
         * Adds an Int top to the sinceId that the view's and presenter's loadChats carry.
         */
        fun loadChats(top: Int, sinceId: String)
        fun deleteChats(selectedChats: ArrayList<ChatConversation>)
        /**
         * Takes sinceId and an Int requestsLimit on top of the conversation id that
         * ChatPresenter.loadConversation passes.
         */
        fun loadConversation(conversationId: String, sinceId: String, requestsLimit: Int)
    }

    interface ChatDetailView {
        fun showActive(fromActive: Boolean)
        fun displayMessage(message: String)
        fun onMessageSent(messages: ArrayList<ChatMessage>, moreMessages: Boolean)
        fun addMessages(messages: ArrayList<ChatMessage>, moreMessages: Boolean)
        fun addPreviousMessages(messages: ArrayList<ChatMessage>, moreMessages: Boolean)
        fun resetMessagesList(messages: ArrayList<ChatMessage>, moreMessages: Boolean)
        fun setChatFinalized(isFinalized: Boolean)
        fun onChatDeleted()
        fun onError(errorCode: String, errorMessage: String)
        fun deleteChat()
    }

    interface ChatDetailPresenter {
        fun onChatDeleted()
        fun onMessageSent(conversation: ChatConversation)
        /**
         * Carries a since value and no limit; the limit appears only at interactor level.
         */
        fun loadConversation(chatId: String, since: String)
        fun displayConversation(conversation: ChatConversation, since: String)
        fun notifyNewMessage(chatId: String)
        /**
         * Has the same arguments as ChatDetailInteractor.setTyping: the recruiter name, the chat
         * id and the on/off flag.
         */
        fun setTyping(recruiterName: String, chatId: String, typing: Boolean)
        fun onError(code: String, description: String)
        fun deleteChat(conversation: ChatConversation)
        fun sendMessage(recruiterId: String, recruiterName: String, chatId: String, msg: String)
    }

    interface ChatDetailInteractor {
        var presenter: ChatDetailPresenter
        fun loadConversation(chatId: String, since: String, requestsLimit: Int)
        fun notifyMessage(chatId: String)
        fun sendMessage(recruiterId: String, recruiterName: String, chatId: String, message: String)
        /**
         * Takes a list of conversations, while the presenter's deleteChat receives a single one.
         */
        fun deleteChat(conversationIds: ArrayList<ChatConversation>)
        fun setTyping(recruiterName: String, chatId: String, typing: Boolean)
    }
}
