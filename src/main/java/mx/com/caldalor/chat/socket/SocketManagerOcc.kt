/*
 * Wraps one shared Socket.IO client for the chat. It lives in a companion object, so every caller
 * uses the same connection and the same set of listeners. Each request method first registers
 * listeners for the server's reply and failure events. It then either emits a JSON payload with
 * the login id, the stored token and the "ANDROID" origin, or, when the socket is not connected,
 * removes those listeners and posts the generic error. Reply payloads are copied with the
 * "authentication" key renamed to "authentication_token" and stored through
 * Candidates.updateLocalData, then parsed with Gson. Every callback runs on the main-thread
 * executor.
 */
package mx.com.caldalor.chat.socket

import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import mx.com.caldalor.App
import mx.com.caldalor.App.Companion.appContext
import mx.com.caldalor.R
import mx.com.caldalor.account.AccountData
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.chat.model.ChatConversation
import mx.com.caldalor.chat.model.SocketConversationServerResponse
import mx.com.caldalor.chat.model.SocketConversationsResponse
import mx.com.caldalor.chat.model.SocketConversationsServerResponse
import mx.com.caldalor.chat.model.SocketErrorResponse
import mx.com.caldalor.chat.model.SocketErrorServerResponse
import mx.com.caldalor.helper.Utils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Because all members are in the companion object, listeners added by one call stay registered
 * until an off for that event name removes every listener on it.
 */
class SocketManagerOcc {
    companion object {

        // Valores para las peticiones
        private const val USER_ID = "userId"
        /**
         * Sent as the value of the requester key in load requests, not used as a key.
         */
        private const val CANDIDATE = "candidate"
        private const val TOKEN = "token"
        private const val MESSAGE = "message"
        private const val TOP = "top"
        private const val SINCE_ID = "sinceId"
        private const val CONVERSATIONS = "conversations"
        private const val ID = "id"
        private const val TO = "to"
        private const val TYPING = "typing"
        private const val REQUESTER = "requester"
        private const val TO_NAME = "toName"
        private const val ORIGIN = "origin"
        /**
         * Value stored under the origin key in every payload built here, including typing updates.
         */
        private const val ANDROID = "ANDROID"

        /**
         * Names of events emitted to the server; the value of DELETE_CONVERSATIONS is singular
         * although the constant name is plural.
         */
        private const val STORE_USER = "storeUser"
        private const val LOAD_CONVERSATIONS = "loadConversations"
        private const val LOAD_CONVERSATION = "loadConversation"
        private const val PUBLISH_MESSAGE = "publishMessage"
        private const val DELETE_CONVERSATIONS = "deleteConversation"

        // Eventos para escuchar
        private const val EVENT_CONNECT = "connect"
        private const val EVENT_CONNECT_ERROR = "connect_error"
        private const val EVENT_DISCONNECT = "disconnect"
        /**
         * Same string as CONVERSATIONS: this one names the reply event, the other is the key
         * holding the id list in delete requests.
         */
        private const val EVENT_CONVERSATIONS = "conversations"
        private const val EVENT_CONVERSATION = "conversation"
        private const val EVENT_MESSAGE_PUBLISHED = "messagePublished"
        private const val EVENT_NOTIFY_NEW_MESSAGE = "notifyNewMessage"
        private const val EVENT_DELETE_SUCCESS = "deleteSuccess"
        private const val EVENT_DELETE_ERROR = "deleteError"

        // La respuesta de nuestro token es diferente que la del nuevo socket
        private const val OUR_AUTH = "\"authentication_token\""
        private const val SOCKET_AUTH = "\"authentication\""
        /**
         * Event handled only by conversationsErrorListener; none of the load methods register or
         * remove it.
         */
        private const val CONVERSATIONS_ERROR = "conversationsError"

        /**
         * Crea una instancia del socket especificando los transports
         */
        private val options = IO.Options().apply {
            // With websocket as the only transport, the client does not start on HTTP
            // long-polling, so the connection needs websockets to be available.
            transports = arrayOf("websocket") // single transporte
        }

        /**
         * Created once, when the companion is first used. The URL comes from the system property
         * when set and falls back to the default otherwise. The socket stays unconnected until
         * connectToChatSocket calls connect.
         */
        val chatSocket: Socket = IO.socket(System.getProperty("mx.com.caldalor.chat") ?: "https://chat.example/", options)

        /**
         * Se utiliza para conectarse al socket
         */
        fun connectToChatSocket() {
            // Runs on every connect event, reconnects included, so storeUser is sent again each
            // time; each call to this method adds one more such listener.
            chatSocket.on(EVENT_CONNECT, Emitter.Listener {
                val userId = Candidates.getLoginId(appContext)
                // Se guarda el userId en el socket
                val storeUser = JSONObject()
                storeUser.put(USER_ID, userId)
                chatSocket.emit(STORE_USER, storeUser)
                (chatSocket.emit("joinRooms", "{ rooms: ['room1', 'room2', 'room3'] }"))
            })
            // Connecting is asynchronous. Requests made before the connect event see connected()
            // as false and get the generic error at once.
            chatSocket.connect()
        }


        /**
         * Passes on only the first event argument, as a string. Events whose arguments are null,
         * empty or start with null are dropped. Each call adds one more listener.
         */
        fun notifyNewMessageListener(chatId: (String) -> Unit) {
            chatSocket.on(EVENT_NOTIFY_NEW_MESSAGE, Emitter.Listener {
                // The argument checks run inside the main-thread task, so the callback and the
                // checks both happen on the main thread.
                App.appExecutors.mainThread().execute {
                    if (it != null && it.isNotEmpty()) {
                        if(it[0] != null) {
                            chatId.invoke(
                                it[0].toString()
                            )
                        }
                    }
                }
            })
        }

        /**
         * Reads a string resource through appContext when the companion is initialized. It is the
         * single error value, with code "GNE", reported for every failure that lacks a server
         * error object.
         */
        private val genericError = SocketErrorResponse(
            "GNE",
            appContext.getString(R.string.generic_error)
        )

        /**
         * Sent without a connection check and without a reply listener. The event name and the
         * flag key are the same "typing" string, e.g.
         * {"to":..,"id":..,"typing":true,"origin":"ANDROID"}.
         */
        fun setTyping(to: String, id: String, typing: Boolean) {
            val data = JSONObject()
            data.put(TO, to)
            data.put(ID, id)
            data.put(TYPING, typing)
            data.put(ORIGIN, ANDROID)
            chatSocket.emit(TYPING, data)
        }

        /**
         * Requests one page of conversations. The reply comes through the conversations event, and
         * a connect error or disconnect while waiting reports the generic error. The caller gets
         * either the parsed list or an error.
         */
        fun loadConversations(
            top: Int,
            sinceId: String,
            conversations: (SocketConversationsResponse) -> Unit,
            errorData: (SocketErrorResponse) -> Unit
        ) {
            chatSocket.on(EVENT_CONVERSATIONS, Emitter.Listener {
                // A reply with no arguments is ignored, and the listener stays in place for the
                // next reply.
                if (it.isNotEmpty()) {
                    try {
                        // Only the renamed copy is stored locally. Gson parses the unchanged text,
                        // so the response model sees the server's own key names.
                        val jsonFix = it[0].toString().replace(SOCKET_AUTH, OUR_AUTH)
                        Candidates.updateLocalData(jsonFix, appContext)

                        val response: SocketConversationsServerResponse =
                            Gson().fromJson(
                                it[0].toString(),
                                SocketConversationsServerResponse::class.java
                            )
                        // Corrige el formato de la fecha del último mensaje
                        response.conversations.items?.let { listItems ->
                            for (item in listItems) {
                                // Rewrites each item's dateLastMessage in place before delivery,
                                // using the two patterns passed to Utils.formatDate.
                                val nuevaFecha = Utils.formatDate(
                                    item.dateLastMessage,
                                    "dd/MM/yyyy hh:mm",
                                    "dd MMM yyyy"
                                )
                                item.dateLastMessage = nuevaFecha
                            }
                        }

                        // Removes the reply and failure listeners before the result is posted, so
                        // a later disconnect does not also trigger errorData for this request.
                        chatSocket.off(EVENT_CONVERSATIONS)
                        chatSocket.off(EVENT_CONNECT_ERROR)
                        chatSocket.off(EVENT_DISCONNECT)

                        App.appExecutors.mainThread().execute {
                            conversations(response.conversations)
                        }
                    } catch (e: Exception) {
                        App.appExecutors.mainThread().execute {
                            errorData(genericError)
                        }
                    }
                }
            })

            // Removes itself and the disconnect listener, so at most one of the two failure events
            // reports an error for this request.
            chatSocket.on(EVENT_CONNECT_ERROR, Emitter.Listener {
                chatSocket.off(EVENT_CONNECT_ERROR)
                chatSocket.off(EVENT_DISCONNECT)
                App.appExecutors.mainThread().execute {
                    errorData(genericError)
                }
            })

            chatSocket.on(EVENT_DISCONNECT, Emitter.Listener {
                chatSocket.off(EVENT_CONNECT_ERROR)
                chatSocket.off(EVENT_DISCONNECT)
                App.appExecutors.mainThread().execute {
                    errorData(genericError)
                }
            })

            // The request is sent only while connected. Otherwise the error is posted right away,
            // and the listeners above are removed.
            if (chatSocket.connected()) {
                // A new AccountData is created on each call to read the stored token.
                val mLocalData = AccountData(appContext)
                val token = mLocalData.token
                val userId = Candidates.getLoginId(appContext)

                val objectData = JSONObject()
                objectData.put(USER_ID, userId)
                objectData.put(TOKEN, token)
                objectData.put(TOP, top)
                // An empty sinceId leaves the key out. For example, top 20 with "" sends userId,
                // token, top 20, requester "candidate" and origin "ANDROID", with no sinceId.
                if (sinceId.isNotEmpty()) objectData.put(SINCE_ID, sinceId)
                objectData.put(REQUESTER, CANDIDATE)
                objectData.put(ORIGIN, ANDROID)

                chatSocket.emit(LOAD_CONVERSATIONS, objectData)
            } else {
                chatSocket.off(EVENT_CONVERSATIONS)
                chatSocket.off(EVENT_CONNECT_ERROR)
                chatSocket.off(EVENT_DISCONNECT)
                App.appExecutors.mainThread().execute {
                    errorData(genericError)
                }
            }
        }

        /**
         * Publishes one message. Only the messagePublished reply is listened for; no connect_error
         * or disconnect listener is added for this request.
         */
        fun sendMessage(
            to: String,
            toName: String,
            id: String,
            message: String,
            conversation: (ChatConversation) -> Unit,
            errorData: (SocketErrorResponse) -> Unit
        ) {
            chatSocket.on(EVENT_MESSAGE_PUBLISHED, Emitter.Listener {
                // Null or empty argument arrays are ignored, and the listener stays registered.
                it?.let {
                    if (it.isNotEmpty()) {
                        try {
                            val jsonFix = it[0].toString().replace(SOCKET_AUTH, OUR_AUTH)
                            Candidates.updateLocalData(jsonFix, appContext)

                            val response: SocketConversationServerResponse =
                                Gson()
                                    .fromJson(it[0].toString(), SocketConversationServerResponse::class.java)

                            // The listener is removed only after a successful parse. If parsing
                            // throws, it stays registered for the next reply.
                            chatSocket.off(EVENT_MESSAGE_PUBLISHED)
                            App.appExecutors.mainThread().execute {
                                // When the reply has no conversation object, neither callback
                                // runs.
                                response.conversation?.let { data ->
                                    conversation(data)
                                }
                            }
                        } catch (e: Exception) {
                            App.appExecutors.mainThread().execute {
                                errorData(genericError)
                            }
                        }
                    }
                }
            })

            // The request is sent only while connected. Otherwise the error is posted right away,
            // and the listener above is removed.
            if (chatSocket.connected()) {
                val mLocalData = AccountData(appContext)
                val token = mLocalData.token
                val userId = Candidates.getLoginId(appContext)

                val objectData = JSONObject()
                objectData.put(USER_ID, userId)
                objectData.put(TO, to)
                objectData.put(TO_NAME, toName)
                objectData.put(TOKEN, token)
                objectData.put(ID, id)
                objectData.put(MESSAGE, message)
                objectData.put(ORIGIN, ANDROID)

                chatSocket.emit(PUBLISH_MESSAGE, objectData)
            } else {
                chatSocket.off(EVENT_MESSAGE_PUBLISHED)
                App.appExecutors.mainThread().execute {
                    errorData(genericError)
                }
            }
        }

        /**
         * Loads one conversation by id, paged by top and sinceId. The reply, connect-error and
         * disconnect handling mirror loadConversations.
         */
        fun loadConversation(
            id: String,
            sinceId: String,
            top: Int,
            conversation: (ChatConversation) -> Unit,
            errorData: (SocketErrorResponse) -> Unit
        ) {
            chatSocket.on(EVENT_CONVERSATION, Emitter.Listener {
                // All three listeners are removed before the payload is checked, so the first
                // reply ends the request even when it is empty or cannot be parsed.
                chatSocket.off(EVENT_CONVERSATION)
                chatSocket.off(EVENT_CONNECT_ERROR)
                chatSocket.off(EVENT_DISCONNECT)
                // An empty reply ends the request without calling either callback.
                if (it.isNotEmpty()) {
                    try {
                        val jsonFix = it[0].toString().replace(SOCKET_AUTH, OUR_AUTH)
                        Candidates.updateLocalData(jsonFix, appContext)
                        val response: SocketConversationServerResponse =
                            Gson()
                                .fromJson(it[0].toString(), SocketConversationServerResponse::class.java)

                        App.appExecutors.mainThread().execute {
                            response.conversation?.let { data ->
                                conversation(data)
                            }
                        }
                    } catch (e: Exception) {
                        App.appExecutors.mainThread().execute {
                            errorData(genericError)
                        }
                    }
                }
            })

            chatSocket.on(EVENT_CONNECT_ERROR, Emitter.Listener {
                chatSocket.off(EVENT_CONNECT_ERROR)
                chatSocket.off(EVENT_DISCONNECT)
                App.appExecutors.mainThread().execute {
                    errorData(genericError)
                }
            })

            chatSocket.on(EVENT_DISCONNECT, Emitter.Listener {
                chatSocket.off(EVENT_CONNECT_ERROR)
                chatSocket.off(EVENT_DISCONNECT)
                App.appExecutors.mainThread().execute {
                    errorData(genericError)
                }
            })

            if (chatSocket.connected()) {
                val mLocalData = AccountData(appContext)
                val token = mLocalData.token
                val userId = Candidates.getLoginId(appContext)

                val objectData = JSONObject()
                objectData.put(USER_ID, userId)
                objectData.put(TOKEN, token)
                objectData.put(ID, id)
                objectData.put(TOP, top)
                // Same rule as in loadConversations: the sinceId key is sent only when the value
                // is non-empty; id selects the conversation.
                if (sinceId.isNotEmpty()) objectData.put(SINCE_ID, sinceId)
                objectData.put(REQUESTER, CANDIDATE)
                objectData.put(ORIGIN, ANDROID)

                chatSocket.emit(LOAD_CONVERSATION, objectData)
            } else {
                chatSocket.off(EVENT_CONVERSATION)
                chatSocket.off(EVENT_CONNECT_ERROR)
                chatSocket.off(EVENT_DISCONNECT)
                App.appExecutors.mainThread().execute {
                    errorData(genericError)
                }
            }
        }

        /**
         * Registers a lasting handler; nothing here removes it, and each call adds another. The
         * server's own error object is preferred; a missing error, a parse failure or empty
         * arguments all map to the generic error.
         */
        fun conversationsErrorListener(errorData: (SocketErrorResponse) -> Unit) {
            chatSocket.on(CONVERSATIONS_ERROR, Emitter.Listener {
                if (it != null && it.isNotEmpty()) {
                    try {
                        val response: SocketErrorServerResponse =
                            Gson()
                                .fromJson(it[0].toString(), SocketErrorServerResponse::class.java)

                        if (response?.error != null) {
                            App.appExecutors.mainThread().execute {
                                errorData(response.error)
                            }
                        } else {
                            App.appExecutors.mainThread().execute {
                                errorData(genericError)
                            }
                        }
                    } catch (e: Exception) {
                        App.appExecutors.mainThread().execute {
                            errorData(genericError)
                        }
                    }
                } else {
                    App.appExecutors.mainThread().execute {
                        errorData(genericError)
                    }
                }
            })
        }

        /**
         * Sends only the conversationId of each entry. On success the callback gets back the same
         * list that was passed in, not data parsed from the reply.
         */
        fun deleteConversation(
            conversationIds: ArrayList<ChatConversation>,
            conversationsDeleted: (ArrayList<ChatConversation>) -> Unit,
            errorData: (SocketErrorResponse) -> Unit
        ) {
            // Removes itself first, then stores the renamed reply locally. The reply is not parsed
            // with Gson, and errors from the server arrive through deleteConversationErrorListener
            // instead.
            chatSocket.on(EVENT_DELETE_SUCCESS, Emitter.Listener {
                chatSocket.off(EVENT_DELETE_SUCCESS)
                val jsonFix = it[0].toString().replace(SOCKET_AUTH, OUR_AUTH)
                Candidates.updateLocalData(jsonFix, appContext)
                App.appExecutors.mainThread().execute {
                    conversationsDeleted(conversationIds)
                }
            })

            if (chatSocket.connected()) {
                val mLocalData = AccountData(appContext)
                val token = mLocalData.token
                val userId = Candidates.getLoginId(appContext)
                // Ids keep the list order; for example, entries with ids a and b give
                // "conversations":["a","b"].
                val conversationsArray = JSONArray()
                for(conversation in conversationIds) {
                    conversationsArray.put(conversation.conversationId)
                }

                val objectData = JSONObject()
                objectData.put(USER_ID, userId)
                objectData.put(TOKEN, token)
                objectData.put(CONVERSATIONS, conversationsArray)
                objectData.put(ORIGIN, ANDROID)

                chatSocket.emit(DELETE_CONVERSATIONS, objectData)
            } else {
                // Only deleteSuccess was registered, so that is the only listener removed before
                // the generic error is posted.
                chatSocket.off(EVENT_DELETE_SUCCESS)
                App.appExecutors.mainThread().execute {
                    errorData(genericError)
                }
            }
        }

        /**
         * Lasting handler for deleteError, which deleteConversation itself does not listen for. It
         * maps failures the same way as conversationsErrorListener; each call adds another
         * listener.
         */
        fun deleteConversationErrorListener(errorData: (SocketErrorResponse) -> Unit) {
            chatSocket.on(EVENT_DELETE_ERROR, Emitter.Listener {
                if (it.isNotEmpty()) {
                    try {
                        val response: SocketErrorServerResponse =
                            Gson()
                                .fromJson(it[0].toString(), SocketErrorServerResponse::class.java)

                        if (response?.error != null) {
                            App.appExecutors.mainThread().execute {
                                errorData(response.error)
                            }
                        } else {
                            App.appExecutors.mainThread().execute {
                                errorData(genericError)
                            }
                        }
                    } catch (e: Exception) {
                        App.appExecutors.mainThread().execute {
                            errorData(genericError)
                        }
                    }
                } else {
                    App.appExecutors.mainThread().execute {
                        errorData(genericError)
                    }
                }
            })
        }
    }
}
