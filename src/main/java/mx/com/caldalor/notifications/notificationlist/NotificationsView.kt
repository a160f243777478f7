/*
 * View contract for the notifications list: refresh on push, delete-mode query, and selection mode
 * toggled through a menu item.
 */
package mx.com.caldalor.notifications.notificationlist

import android.view.MenuItem

interface NotificationsView : NotificationsBaseView {

    fun refreshOnPushReceived(notificationType: Int)

    fun isDeleteModeActive() : Boolean

    fun startSelectionMode(menuItem: MenuItem)

    fun finishSelectionMode(menuItem: MenuItem)

}
