package mx.com.caldalor.core.data.chats

import mx.com.caldalor.core.model.error.ServiceError

sealed class ChatsResult {
    data class Count(val unread: Int) : ChatsResult()
    data class Error(val error: ServiceError) : ChatsResult()
}
