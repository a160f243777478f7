/*
 * Room entity storing chat messages keyed by a string id; with no tableName given, Room names the
 * table Message.
 */
package mx.com.caldalor.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Message(
    @PrimaryKey
    val messageId: String,

    val chatId: String,

    val message: String,

    val messageDate: String,

    val messageType: String
)
