/*
 * Callback handed a prepared notification builder, the notification manager and both push type
 * strings, so it can post the notification.
 */
package mx.com.caldalor.push

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

interface IPush {
    fun onNotify(
        builder: NotificationCompat.Builder,
        notificationManager: NotificationManager,
        pushType: String,
        typeContent: String
    )
}
