/*
 * Mediates between the chat detail view and its interactor. The init block registers this object
 * as the interactor's presenter, and results then come back through onMessageSent,
 * displayConversation, onChatDeleted and onError. User actions such as sending, typing, deleting
 * and loading are passed straight to the interactor. Missing message blocks or pagers are turned
 * into an empty list and false before they reach the view.
 */
package mx.com.caldalor.chat.presenter

import mx.com.caldalor.chat.ChatContract
import mx.com.caldalor.chat.model.ChatConversation

class ChatDetailPresenterImp(private val view: ChatContract.ChatDetailView,
                             private val interactor: ChatContract.ChatDetailInteractor
): ChatContract.ChatDetailPresenter {

    /**
     * Without this registration, results from the interactor could not reach this presenter or the
     * view.
     */
    init {
        interactor.presenter = this
    }

    override fun onChatDeleted() {
        view.onChatDeleted()
    }

    override fun onMessageSent(conversation: ChatConversation) {
        val messages = conversation.messages
        // A conversation with no messages or no pager shows nothing new and reports that there is
        // no further page.
        view.onMessageSent(messages?.items ?: arrayListOf(),
                messages?.pager?.nextConversation ?: false
        )
    }

    override fun loadConversation(chatId: String, since: String ) {
        // Each load asks for TOP (20) with whatever since value the caller gives.
        interactor.loadConversation(chatId, since, TOP)
    }

    // An empty "since" appends, RESET_MESSAGES replaces the list, anything else prepends older messages
    override fun displayConversation(conversation: ChatConversation, since: String) {
        val messages = conversation.messages
        // The active state is updated in every branch, before the message list changes.
        view.showActive(conversation.fromActive)
        // For example, since "reset" replaces the list, while any other non-empty id, such as a
        // message id, goes to addPreviousMessages.
        when {
            since == "" -> view.addMessages(messages?.items ?: arrayListOf(),
                    messages?.pager?.nextConversation ?: false)
            since == RESET_MESSAGES -> view.resetMessagesList(messages?.items ?: arrayListOf(),
                    messages?.pager?.nextConversation ?: false)
            else -> view.addPreviousMessages(messages?.items ?: arrayListOf(),
                    messages?.pager?.nextConversation ?: false)
        }
    }

    override fun notifyNewMessage(chatId: String) {
        interactor.notifyMessage(chatId)
    }

    override fun setTyping(recruiterName: String, chatId: String, typing: Boolean) {
        interactor.setTyping(recruiterName, chatId, typing)
    }

    override fun onError(code: String, description: String) {
        view.onError(code, description)
    }

    override fun deleteChat(conversation: ChatConversation) {
        // The interactor deletes a list, so the single chat is wrapped in a one-element list.
        val chatsToDelete = arrayListOf(conversation)
        interactor.deleteChat(chatsToDelete)
    }

    override fun sendMessage(recruiterId: String, recruiterName: String, chatId: String, msg: String) {
        interactor.sendMessage(recruiterId, recruiterName, chatId, msg)
    }
}
