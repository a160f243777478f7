/*
 * Common error callback for notification views, receiving an error code and a message.
 */
package mx.com.caldalor.notifications.notificationlist

interface NotificationsBaseView {

    fun onError(errorCode: String, errorMessage: String)

}
