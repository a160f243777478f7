/*
 * Room entity for ChatsList, one row per chat id, with column names set through ColumnInfo.
 */
package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * UnreadMessages and Finalized take 0 as their schema default. LastMessage and FinalizedDate are
 * the only nullable columns.
 */
@Entity(tableName = "ChatsList")
data class Chat(
    @PrimaryKey
    @ColumnInfo(name = "ChatId")
    val chatId: String,
    @ColumnInfo(name = "LoginId")
    val loginId: String,
    @ColumnInfo(name = "MessageFrom")
    val messageFrom: String,
    @ColumnInfo(name = "MessageFromCompany")
    val messageFromCompany: String,
    @ColumnInfo(name = "LastMessage")
    val lastMessage: String?,
    @ColumnInfo(name = "LastMessageDate")
    val lastMessageDate: String,
    @ColumnInfo(name = "UnreadMessages", defaultValue = "0")
    val unreadMessages: Int,
    @ColumnInfo(name = "Finalized", defaultValue = "0")
    val finalized: Int,
    @ColumnInfo(name = "FinalizedDate")
    val finalizedDate: String?
)
