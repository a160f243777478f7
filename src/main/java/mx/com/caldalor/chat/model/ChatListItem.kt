package mx.com.caldalor.chat.model

/**
 * Base class for the items of the chat list
 *
 * @property itemId identifier of the item
 */
open class ChatListItem{
    /**
     * Defaults to 0 until assigned.
     */
    var itemId: Int = 0
}
