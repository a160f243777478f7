/*
 * Closed set of states for the notifications screen, so a when over it can cover every case. The
 * payload states carry an opened, deleted or loaded set of notifications, a count or an error.
 * Success also tells whether to offer loading more.
 */
package mx.com.caldalor.notifications.notificationlist

import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.helper.modelresult.ModelResult

sealed class NotificationsState {
    data class Open(val notification: Notification) : NotificationsState()
    data class Delete(val notifications: List<Notification>?) : NotificationsState()
    data class Success(val notifications: List<Notification>?, val showViewMore: Boolean) : NotificationsState()
    data class Error(val error: ModelResult) : NotificationsState()
    data class Count(val numberOfNotifications: Int) : NotificationsState()
    data object Loading : NotificationsState()
    data object ConfirmEmailSent : NotificationsState()
    data object ConfirmEmailError : NotificationsState()
    data object None : NotificationsState()
}
