/*
 * Declares one function taking NotificationsRepositoryImpl and returning a
 * NotificationsRepository.
 */
package mx.com.caldalor.core.data.notifications

interface NotificationsDiModule {

    fun bindNotificationsRepository(
        impl: NotificationsRepositoryImpl
    ): NotificationsRepository
}
