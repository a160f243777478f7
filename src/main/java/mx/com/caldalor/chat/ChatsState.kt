/*
 * States for the unread-chat count: nothing yet, loading, a count, or an error with its result.
 */
package mx.com.caldalor.chat

import mx.com.caldalor.helper.modelresult.ModelResult

sealed class ChatsState {
    data class Count(val numberOfChats: Int) : ChatsState()
    data class Error(val error: ModelResult) : ChatsState()
    data object Loading : ChatsState()
    data object None : ChatsState()
}
