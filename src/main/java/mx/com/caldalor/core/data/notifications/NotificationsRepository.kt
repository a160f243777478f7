package mx.com.caldalor.core.data.notifications

import flow.Flow2
import mx.com.caldalor.core.model.notifications.Notification

/**
 * Every operation answers with a Flow2 of NotificationsResult, so callers branch on its subtype.
 */
interface NotificationsRepository {
    fun getNotifications(
        sinceId: String,
        top: Int
    ): Flow2<NotificationsResult>

    fun getUnreadMessagesCount(): Flow2<NotificationsResult>

    fun getMessageDetail(
        notification: Notification,
        appVersion: String
    ): Flow2<NotificationsResult>

    fun deleteMessages(notificationList: List<Notification>): Flow2<NotificationsResult>
}
