package mx.com.caldalor.core.data.chats

import kotlinx.coroutines.flow.Flow

interface ChatsRepository {
    /**
     * Emits once the number of conversations with unread messages, or the error.
     */
    fun getUnreadChatsCount(): Flow<ChatsResult>
}
