/*
 * Routes the conversation screen's requests to SocketManagerOcc: loading a conversation, sending a
 * message, deleting a chat and sending the typing indicator. Each socket success or error callback
 * is passed on to the presenter. When a mockResponse map is given, every operation except
 * setTyping and notifyMessage skips the socket and answers through checkMock instead. The
 * presenter must be assigned before any call, because mPresenter is lateinit and every callback
 * reads it.
 */
package mx.com.caldalor.chat.model

import java.util.TreeMap

import mx.com.caldalor.chat.ChatContract
import mx.com.caldalor.chat.socket.SocketManagerOcc

/**
 * Operation codes for checkMock. TYPE_LOAD_CONVERSATION (2) is declared in ChatInteractorImpl.kt
 * in the same package, so these codes go on from 3 and must stay distinct from it.
 */
const val TYPE_SEND_MESSAGE = 3
const val TYPE_DELETE_CHAT = 4

/**
 * Implementation of [ChatContract.ChatDetailInteractor] for handle the model
 * interactions with the presenter for conversation
 */
class ChatDetailInteractorImpl(private val mockResponse: TreeMap<String, String>? = null)
    : ChatContract.ChatDetailInteractor {

    //region Private attributes
    private lateinit var mPresenter: ChatContract.ChatDetailPresenter
    //endregion

    //region Getter and Setter
    override var presenter: ChatContract.ChatDetailPresenter
        get() = mPresenter
        set(value) {
            mPresenter = value
        }
    //endregion

    //region Public methods
    override fun loadConversation(chatId: String, since: String, requestsLimit: Int) {

        // Mock mode passes since through so that displayConversation receives the same value the
        // caller asked for.
        if (mockResponse != null){
            checkMock(TYPE_LOAD_CONVERSATION, since)
            return
        }

        /*
         Getting the conversation from the chat id
         */
        SocketManagerOcc.loadConversation(chatId, since, requestsLimit,
                { conversation ->
                    mPresenter.displayConversation(conversation, since)
                },
                { response ->
                    val code = response.code ?: ""
                    // A null code or description becomes an empty string, so onError always
                    // receives non-null text.
                    val description = response.description ?: ""
                    mPresenter.onError(code, description)
                })
    }

    override fun notifyMessage(chatId: String) {

        if (mockResponse != null){
            // Mock mode registers no listener and asks the presenter to reload the conversation at
            // once, with an empty since.
            mPresenter.loadConversation(chatId, "")
            return
        }

        /*
         Notify new messages
         */
        SocketManagerOcc.notifyNewMessageListener { newChatId ->
            if (newChatId == chatId) {
                // The listener fires for new messages in any chat, but only a match on chatId
                // triggers a reload, again with an empty since.
                mPresenter.loadConversation(newChatId, "")
            }
        }
    }

    override fun sendMessage(recruiterId: String, recruiterName: String, chatId: String, message: String) {

        if (mockResponse != null){
            checkMock(TYPE_SEND_MESSAGE)
            return
        }

        /*
        Send a new message
         */
        SocketManagerOcc.sendMessage(recruiterId, recruiterName, chatId, message,
                { conversation ->
                    mPresenter.onMessageSent(conversation)
                },
                { response ->
                    val code = response.code ?: ""
                    val description = response.description ?: ""
                    mPresenter.onError(code, description)
                })
    }

    override fun deleteChat(conversationIds: ArrayList<ChatConversation>) {

        if (mockResponse != null){
            checkMock(TYPE_DELETE_CHAT)
            return
        }

        /*
        Delete a chat
         */
        SocketManagerOcc.deleteConversation(conversationIds,
                { _ ->
                    mPresenter.onChatDeleted()
                },
                { response ->
                    val code = response.code ?: ""
                    val description = response.description ?: ""
                    mPresenter.onError(code, description)
                })
    }

    /**
     * Send an indicator about typing (user writing)
     *
     * @param recruiterName
     * @param chatId
     * @param typing
     */
    override fun setTyping(recruiterName: String, chatId: String, typing: Boolean) {
        // Mock mode is not checked here, so the typing indicator always goes to the socket.
        SocketManagerOcc.setTyping(recruiterName, chatId, typing)
    }

    /**
     * Checks the test response from the mock dictionary
     */
    private fun checkMock(type: Int, since:String = "") {
        // Only the exact string "200" counts as success. Any other code, or a missing one, falls
        // through to onError.
        if (mockResponse?.get("code") == "200") {

            when (type) {
                TYPE_LOAD_CONVERSATION -> {
                    // Success replies carry an empty ChatConversation, not data taken from the
                    // mock map.
                    mPresenter.displayConversation(ChatConversation(), since)
                }
                TYPE_SEND_MESSAGE -> {
                    mPresenter.onMessageSent(ChatConversation())
                }
                TYPE_DELETE_CHAT -> {
                    mPresenter.onChatDeleted()
                }
            }

        } else {
            // This branch needs both the "code" and "response" keys in the map, or the !!
            // operators throw. checkMock is reached only when mockResponse is non-null.
            mPresenter.onError(mockResponse!!["code"]!!, mockResponse["response"]!!)
        }
    }
    //endregion
}
