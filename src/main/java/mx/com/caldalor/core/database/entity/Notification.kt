package mx.com.caldalor.core.database.entity

/**
 * read and priority are plain Ints; title and sendData are required, body may be null.
 */
data class Notification(
    val mongoId: String,

    val loginId: String,

    val title: String,

    val body: String?,

    val sendData: String,

    val read: Int,

    val type: String?,

    val format: String?,

    val fromName: String?,

    val priority: Int,

    val html: String?
)
