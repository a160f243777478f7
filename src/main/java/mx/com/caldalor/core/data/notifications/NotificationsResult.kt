/*
 * Sealed result of notification operations, where each non-error subtype carries a response string
 * and Error carries only a ServiceError, so callers branch on the subtype.
 */
package mx.com.caldalor.core.data.notifications

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.notifications.Notification

sealed class NotificationsResult {

    /**
     * The notification list may be null, and showViewMore is a separate flag beside the list.
     */
    data class Success(
        val notifications: List<Notification>?,
        val showViewMore: Boolean,
        val response: String
    ) : NotificationsResult()

    data class Count(
        val numberOfNotifications: Int,
        val response: String
    ) : NotificationsResult()

    data class Open(
        val notification: Notification,
        val response: String
    ) : NotificationsResult()

    data class Delete(
        val notifications: List<Notification>?,
        val response: String
    ) : NotificationsResult()

    data class Error(val error: ServiceError) : NotificationsResult()
}
