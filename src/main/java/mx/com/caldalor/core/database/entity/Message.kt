package mx.com.caldalor.core.database.entity

/**
 * Data-class equality compares all five fields, so the same messageId with different text gives
 * unequal objects.
 */
data class Message(
    val messageId: String,

    val chatId: String,

    val message: String,

    val messageDate: String,

    val messageType: String
)
