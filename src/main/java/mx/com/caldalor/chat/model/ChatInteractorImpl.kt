/*
 * Handles the chat list's model side: it registers socket listeners, loads pages of conversations,
 * deletes selected conversations and opens a single conversation, reporting each result to
 * ChatPresenter. initSocket sets up long-lived listeners, so socket errors and new messages reach
 * the presenter without a request. When a mockResponse map is given, no socket is used and
 * checkMock replies at once. mPresenter is lateinit, so the presenter must be set before
 * initSocket or any load.
 */
package mx.com.caldalor.chat.model

import java.util.TreeMap

import mx.com.caldalor.chat.ChatContract
import mx.com.caldalor.chat.socket.SocketManagerOcc
import mx.com.caldalor.core.network.utils.Print

/**
 * Operation codes for checkMock. The value 2 is also used by ChatDetailInteractorImpl's checkMock,
 * so new codes must avoid 0 to 4.
 */
const val TYPE_LOAD_CHATS: Int = 0
const val TYPE_DELETE_CHATS: Int = 1
const val TYPE_LOAD_CONVERSATION: Int = 2

/**
 * Implementation of [ChatContract.ChatInteractor] for handle the model
 * interactions with the presenter for looking the list of chats
 */
class ChatInteractorImpl(private val mockResponse: TreeMap<String, String>? = null): ChatContract.ChatInteractor {

    //region Private Values
    private lateinit var mPresenter: ChatContract.ChatPresenter
    //endregion

    //region Getters and Setters
    override var presenter: ChatContract.ChatPresenter
        get() = mPresenter
        set(value) {
            mPresenter = value
        }
    //endregion

    //region Public methods
    override fun initSocket() {

        // In mock mode no listeners are registered, so neither pushed errors nor new-message
        // reloads occur.
        if (mockResponse != null){
            return
        }

        // A failure while initialising SocketManagerOcc is logged rather than thrown. Listeners
        // after the failing call are then not registered.
        try {
            //Listener errors
            SocketManagerOcc.conversationsErrorListener { response ->
                if (response != null){
                    val code = response.code ?: ""
                    val description = response.description ?: ""
                    mPresenter.onError(code, description)
                }
            }
            //Listener deletes errors
            SocketManagerOcc.deleteConversationErrorListener { response ->
                if (response != null){
                    val code = response.code ?: ""
                    val description = response.description ?: ""
                    mPresenter.onError(code, description)
                }
            }

            //Listener for notify new message
            SocketManagerOcc.notifyNewMessageListener {
                // A new message in any chat reloads the list from the start, because the empty
                // since id asks for the first page.
                mPresenter.loadChats("")
            }
        }catch (er: ExceptionInInitializerError){
            Print.e("ChatInteractorImpl", er.message, er.exception)
        }
    }

    override fun loadChats(top: Int, sinceId: String) {

        if (mockResponse != null){
            checkMock(TYPE_LOAD_CHATS)
            return
        }

        // On success, missing items become an empty list. sinceId.isEmpty() tells the presenter
        // whether this is the first page (for example "" gives true). A missing pager or
        // nextConversation defaults to true, meaning more pages are assumed.
        SocketManagerOcc.loadConversations(top, sinceId,
                { conversations ->
                    mPresenter.addChats(conversations.items ?: ArrayList(), sinceId.isEmpty(),
                            conversations.pager?.nextConversation ?: true)
                },
                { error ->
                    val code = error.code ?: ""
                    val description = error.description ?: ""
                    mPresenter.onError(code, description)
                })
    }

    override fun deleteChats(selectedChats: ArrayList<ChatConversation>) {

        if (mockResponse != null){
            checkMock(TYPE_DELETE_CHATS)
            return
        }

        // The presenter removes the conversations the socket reports as deleted, which are not
        // necessarily the same as selectedChats.
        SocketManagerOcc.deleteConversation(selectedChats,
                { conversationsDeleted ->
                    mPresenter.removeChats(conversationsDeleted)
                },
                { error ->
                    val code = error.code ?: ""
                    val description = error.description ?: ""
                    mPresenter.onError(code, description)
                })
    }

    override fun loadConversation(conversationId: String, sinceId: String, requestsLimit: Int) {

        if (mockResponse != null){
            checkMock(TYPE_LOAD_CONVERSATION)
            return
        }

        // Here a loaded conversation opens the detail view through showChatDetail.
        SocketManagerOcc.loadConversation(conversationId, sinceId, requestsLimit,
                { conversation ->
                    mPresenter.showChatDetail(conversation)
                },
                { error ->
                    val code = error.code ?: ""
                    val description = error.description ?: ""
                    mPresenter.onError(code, description)
                })
    }


    /**
     * method to check if the response from mock is
     * OK or there is an error
     */
    private fun checkMock(type: Int){
        // Only the string "200" is success. Mock loads report an empty first page with more pages
        // available.
        if (mockResponse?.get("code") == "200"){
            //It's OK
            when(type){
                TYPE_LOAD_CHATS -> {
                    mPresenter.addChats(ArrayList(), true, true)
                }

                TYPE_DELETE_CHATS -> {
                    mPresenter.removeChats(ArrayList())
                }

                TYPE_LOAD_CONVERSATION -> {
                    mPresenter.showChatDetail(ChatConversation())
                }
            }
        }else{
            // The mock map must hold both the "code" and "response" keys, or the !! operators
            // throw.
            mPresenter.onError(mockResponse!!["code"]!!, mockResponse["response"]!!)
        }
    }
    //endregion
}
