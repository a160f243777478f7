package mx.com.caldalor.core.data.notifications

import kotlinx.coroutines.flow.Flow
import mx.com.caldalor.core.model.notifications.Notification

/**
 * Every operation answers with a Flow of NotificationsResult, so callers branch on its subtype.
 */
interface NotificationsRepository {
    fun getNotifications(
        sinceId: String,
        top: Int
    ): Flow<NotificationsResult>

    fun getUnreadMessagesCount(): Flow<NotificationsResult>

    fun getMessageDetail(
        notification: Notification,
        appVersion: String
    ): Flow<NotificationsResult>

    fun deleteMessages(notificationList: List<Notification>): Flow<NotificationsResult>
}
