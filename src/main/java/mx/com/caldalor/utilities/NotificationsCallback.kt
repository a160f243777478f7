/*
 * Contract a notifications screen uses to drive its host: progress display, selection mode and its
 * count, a return to search, and unread badges for notifications and chats.
 */
package mx.com.caldalor.utilities

import android.view.MenuItem
import com.google.android.material.appbar.AppBarLayout

interface NotificationsCallback {
    fun showProgress()
    fun dismissProgress()
    fun enableSelectionMode(enable: Boolean, notificationsTabMenu: AppBarLayout, menuItem: MenuItem?)
    fun updateSelectionCount(count: Int)
    fun returnToSearch()
    fun onUnreadNotificationsUpdated(count: Int)
    fun onUnreadChatsUpdated(count: Int)
}
