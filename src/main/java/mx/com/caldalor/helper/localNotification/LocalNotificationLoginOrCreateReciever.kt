/*
 * Posts the one-time reminder that setLocalPushLoginOrCreate schedules, records its flag, sends a
 * tracking event and opens Splash when tapped.
 */
package mx.com.caldalor.helper.localNotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import mx.com.caldalor.R
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.splash.Splash
import mx.com.caldalor.utils.tagManager.AWSTracking

class LocalNotificationLoginOrCreateReciever : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val title = context.getString(R.string.local_not_login_create_title)
        val desc = context.getString(R.string.local_not_login_create_subtitle)
        // Setting this flag to 1 stops setLocalPushLoginOrCreate from scheduling the reminder
        // again after this firing.
        Utils.setPreference("localLoginLaunched",1)
        val label = "new_user_inactivity"
        AWSTracking.sendGTMEvent("notification_local", "send", "new_user_inactivity", true)
        val mNotificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(context, Splash::class.java)
        // The constant label is stored under the key localLastJob, the same key the last-job
        // receiver uses for a job id.
        notificationIntent.putExtra("localLastJob", label);
        // This call has no FLAG_UPDATE_CURRENT, so a matching PendingIntent that already exists
        // keeps its old extras; because the label is constant, the result is the same either way.
        val contentIntent = PendingIntent.getActivity(
            context,
            100,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mNotifyBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "10001")
        mNotifyBuilder
            .setContentIntent(contentIntent)
            .setWhen(System.currentTimeMillis())
            .setTicker(context.getText(R.string.app_name))
            .setSmallIcon(R.drawable.ic_stat_name)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
            .setContentInfo("1")
            .setContentText(desc)
        val notificationChannel: NotificationChannel = NotificationChannel(
            "10001",
            "NOTIFICATION_CHANNEL_NAME",
            importance
        )
        mNotifyBuilder.setChannelId("10001")
        mNotificationManager.createNotificationChannel(notificationChannel)
        // Builds the notification and issues it.
        mNotificationManager.notify(100, mNotifyBuilder.build())
    }
}
