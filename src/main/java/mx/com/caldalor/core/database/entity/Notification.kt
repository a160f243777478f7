/*
 * Room entity for one row of the Notifications table, keyed by the string MongoID and carrying a
 * login id, title, body and display fields.
 */
package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Read and Priority are stored as integers; Body, Type, Format, FromName and Html may be null,
 * while Title and SendData may not.
 */
@Entity(tableName = "Notifications")
data class Notification(
    @PrimaryKey
    @ColumnInfo(name = "MongoID")
    val mongoId: String,

    @ColumnInfo(name = "LoginID")
    val loginId: String,

    @ColumnInfo(name = "Title")
    val title: String,

    @ColumnInfo(name = "Body")
    val body: String?,

    @ColumnInfo(name = "SendData")
    val sendData: String,

    @ColumnInfo(name = "Read")
    val read: Int,

    @ColumnInfo(name = "Type")
    val type: String?,

    @ColumnInfo(name = "Format")
    val format: String?,

    @ColumnInfo(name = "FromName")
    val fromName: String?,

    @ColumnInfo(name = "Priority")
    val priority: Int,

    @ColumnInfo(name = "Html")
    val html: String?
)
