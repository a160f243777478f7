/*
 * Posts the inactivity reminders and keeps their chain running. Each firing sets the first day
 * flag that is still 0 to 1 and sends that day's tracking event. For days one to six it also calls
 * LocalNotificationHelper.setLocalPush to schedule the next day. Every day shows the same title
 * and subtitle; only the label extra sent to MainActivity changes.
 */
package mx.com.caldalor.helper.localNotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.utils.tagManager.AWSTracking

class LocalNotificationReciever : BroadcastReceiver() {
    override fun onReceive(context: Context, receivedIntent: Intent) {
        val title = context.getString(R.string.local_not_title)
        val desc = context.getString(R.string.local_not_subtitle)
        // If all seven flags are already 1, no branch runs, so nothing is rescheduled and the
        // notification is still posted with the label at its initial value.
        var label = ""
        // Marks the first pending day as sent and schedules the next one
        if (Utils.getPreferenceInt("FirstDayNot") == 0) {
            Utils.setPreference("FirstDayNot", 1)
            label = "inactivity_day_1"
            AWSTracking.sendGTMEvent("notification_local", "send", "inactivity_day_1", true)
            val localNot = LocalNotificationHelper()
            localNot.setLocalPush(context)
        } else if (Utils.getPreferenceInt("SecondDayNot") == 0) {
            Utils.setPreference("SecondDayNot", 1)
            label = "inactivity_day_2"
            AWSTracking.sendGTMEvent("notification_local", "send", "inactivity_day_2", true)
            val localNot = LocalNotificationHelper()
            localNot.setLocalPush(context)
        } else if (Utils.getPreferenceInt("ThirdDayNot") == 0) {
            Utils.setPreference("ThirdDayNot", 1)
            label = "inactivity_day_3"
            AWSTracking.sendGTMEvent("notification_local", "send", "inactivity_day_3", true)
            val localNot = LocalNotificationHelper()
            localNot.setLocalPush(context)
        } else if (Utils.getPreferenceInt("FourthDayNot") == 0) {
            Utils.setPreference("FourthDayNot", 1)
            label = "inactivity_day_4"
            AWSTracking.sendGTMEvent("notification_local", "send", "inactivity_day_4", true)
            val localNot = LocalNotificationHelper()
            localNot.setLocalPush(context)
        } else if (Utils.getPreferenceInt("FifthDayNot") == 0) {
            Utils.setPreference("FifthDayNot", 1)
            label = "inactivity_day_5"
            AWSTracking.sendGTMEvent("notification_local", "send", "inactivity_day_5", true)
            val localNot = LocalNotificationHelper()
            localNot.setLocalPush(context)
        } else if (Utils.getPreferenceInt("SixthDayNot") == 0) {
            Utils.setPreference("SixthDayNot", 1)
            label = "inactivity_day_6"
            AWSTracking.sendGTMEvent("notification_local", "send", "inactivity_day_6", true)
            val localNot = LocalNotificationHelper()
            localNot.setLocalPush(context)
        } else if (Utils.getPreferenceInt("SevenDayNot") == 0) {
            Utils.setPreference("SevenDayNot", 1)
            label = "inactivity_day_7"
            AWSTracking.sendGTMEvent("notification_local", "send", "inactivity_day_7", true)
        }
        val mNotificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.putExtra("label", label);
        // FLAG_UPDATE_CURRENT puts this label into the PendingIntent that is shared with the
        // CV-complete receiver, since both use MainActivity with request code 100.
        val contentIntent = PendingIntent.getActivity(
            context,
            100,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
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
            .setContentInfo("1")
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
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
