/*
 * Shows up to five daily reminders from the repeating alarm that setLocalPushIsCvComplete starts,
 * and picks the text from counterCvIsComplete. Each counter value from 1 to 5 selects its title
 * and subtitle, stores the next value and sends a tracking event. Any other value cancels the
 * repeating alarm and notification 100, then returns without posting. The counter starts at 1, so
 * reminders appear on days one to five and the sixth firing stops the alarm.
 */
package mx.com.caldalor.helper.localNotification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.utils.tagManager.AWSTracking

class LocalNotificationIsCvCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        var title = ""
        var desc = ""
        val counter = Utils.getPreferenceInt("counterCvIsComplete")
        // This flag is written again on every firing so that setLocalPushIsCvComplete never starts
        // a second repeating alarm.
        Utils.setPreference("localCvComplete", 1)
        when (counter) {
            1 -> {
                title = context.getString(R.string.local_not_is_cv_complete_title_day1)
                desc = context.getString(R.string.local_not_is_cv_complete_subtitle_day1)
                Utils.setPreference("counterCvIsComplete", 2)
                AWSTracking.sendGTMEvent("notification_local", "send", "complete_cv_day_1", true)
            }
            2 -> {
                title = context.getString(R.string.local_not_is_cv_complete_title_day2)
                desc = context.getString(R.string.local_not_is_cv_complete_subtitle_day2)
                Utils.setPreference("counterCvIsComplete", 3)
                AWSTracking.sendGTMEvent("notification_local", "send", "complete_cv_day_2", true)
            }
            3 -> {
                title = context.getString(R.string.local_not_is_cv_complete_title_day3)
                desc = context.getString(R.string.local_not_is_cv_complete_subtitle_day3)
                Utils.setPreference("counterCvIsComplete", 4)
                AWSTracking.sendGTMEvent("notification_local", "send", "complete_cv_day_3", true)
            }
            4 -> {
                title = context.getString(R.string.local_not_is_cv_complete_title_day4)
                desc = context.getString(R.string.local_not_is_cv_complete_subtitle_day4)
                Utils.setPreference("counterCvIsComplete", 5)
                AWSTracking.sendGTMEvent("notification_local", "send", "complete_cv_day_4", true)
            }
            5 -> {
                title = context.getString(R.string.local_not_is_cv_complete_title_day5)
                desc = context.getString(R.string.local_not_is_cv_complete_subtitle_day5)
                Utils.setPreference("counterCvIsComplete", 6)
                AWSTracking.sendGTMEvent("notification_local", "send", "complete_cv_day_5", true)
            }
            else -> {
                // All five reminders were sent: stop the repeating alarm
                val notification =
                    Intent(
                        context,
                        LocalNotificationIsCvCompleteReceiver::class.java
                    )
                // This intent matches the one from setLocalPushIsCvComplete (same receiver and
                // request code 100), so the cancel call removes that repeating alarm.
                val pendingIntent_alarm_exact_activation: PendingIntent? =
                    PendingIntent.getBroadcast(
                        context,
                        100, notification, PendingIntent.FLAG_IMMUTABLE
                    )
                try {
                    val alarmManager: AlarmManager? =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                    alarmManager?.cancel(pendingIntent_alarm_exact_activation)
                    // The other local-notification receivers also use notification id 100, so this
                    // call removes whichever of their notifications is currently shown.
                    val cancelNotification =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    cancelNotification?.cancel(100)
                } catch (e: Exception) {
                    Print.e("LocalNotificationIsCvCompleteReceiver", e.message, e.cause)
                }
                // The counter is not changed in this branch, so any later firing also ends here
                // without posting.
                return
            }
        }
        val mNotificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.putExtra("localCvComplete", 1);
        // LocalNotificationReciever also targets MainActivity with request code 100, so both
        // receivers share one PendingIntent, and FLAG_UPDATE_CURRENT makes the most recent extras
        // replace the earlier ones.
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
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
            .setContentInfo("1")
            .setContentText(desc)
        // Channel 10001 is created on every post; creating an existing channel again is allowed
        // and keeps the settings it already has.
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
