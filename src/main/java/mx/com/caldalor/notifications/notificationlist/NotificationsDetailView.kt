/*
 * View contract for a single notification: request deletion, confirm deletion, show notices.
 */
package mx.com.caldalor.notifications.notificationlist

interface NotificationsDetailView : NotificationsBaseView {

    fun deleteNotification()

    fun onNotificationDeleted()

    fun showNotice(message: String)

}
