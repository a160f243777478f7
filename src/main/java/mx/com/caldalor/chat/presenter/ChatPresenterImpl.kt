/*
 * Presenter for the chat list screen. Building it registers it as the interactor's presenter and
 * then calls initSocket, in that order, so socket callbacks can already reach it. View requests
 * for loading and deleting go to the interactor. Results come back through addChats, removeChats,
 * showChatDetail and onError and are forwarded to the view.
 */
package mx.com.caldalor.chat.presenter

import mx.com.caldalor.chat.ChatContract
import mx.com.caldalor.chat.model.ChatConversation

class ChatPresenterImpl(private val view: ChatContract.ChatsView,
                        private val interactor: ChatContract.ChatInteractor) : ChatContract.ChatPresenter {

    private val logTag = ChatPresenterImpl::class.java.simpleName

    init {
        interactor.presenter = this
        interactor.initSocket()
    }

    override fun onError(errorCode: String, errorMessage: String) {
        view.onError(errorCode, errorMessage)
    }

    override fun deleteChats(selectedChats: ArrayList<ChatConversation>) {
        interactor.deleteChats(selectedChats)
    }

    override fun removeChats(chats: ArrayList<ChatConversation>) {
        view.removeChats(chats)
    }

    /**
     * The refresh flag goes to the view's addChats, and showMore separately toggles the view-more
     * control.
     */
    override fun addChats(chats: ArrayList<ChatConversation>, refresh: Boolean, showMore: Boolean) {
        view.addChats(chats, refresh)
        view.showViewMore(showMore)
    }

    override fun showChatDetail(detail: ChatConversation) {
        view.showChatDetail(detail)
    }

    override fun loadConversation(conversationId: String) {
        // An empty since requests the first block of messages, limited by TOP.
        interactor.loadConversation(conversationId, "", TOP)
    }

    /**
     * sinceId is passed through unchanged after TOP.
     */
    override fun loadChats(sinceId: String) {
        interactor.loadChats(TOP, sinceId)
    }
}
