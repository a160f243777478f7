/*
 * Nullable routing details for a notification: source, click action, job id.
 */
package mx.com.caldalor.helper.notifications

data class NotificationTopic(val topic: String?= null, val clickAction: String? = null, val jobId: String? =  null)
