/*
 * Turns an incoming push's NotificationData and NotificationTopic into a notification.
 * showNotification packs the payload into extras on an intent that opens MainActivity and wraps
 * that intent in a PendingIntent. It then builds the notification with a running count and the
 * user's sound, vibration and LED settings. Last, it passes the builder and a manager with the
 * channel already registered to the IPush callback. getPushType reads the typeContent extra back
 * from a launch intent. The channel and the builder share the id 10001, so the two must change
 * together.
 */
package mx.com.caldalor.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.app.NotificationCompat
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.notifications.NotificationData
import mx.com.caldalor.helper.notifications.NotificationTopic

class PushAdmin {
    companion object {

        /**
         * Registers channel 10001 and returns the manager used to create it. Registering an id
         * that already exists does not add a second channel.
         */
        private fun createNotificationChannel(context: Context): NotificationManager {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel("10001", "OCC_PUSH_CHANNEL", importance)
            channel.description = "OCC_PUSH_DESCRIPTION"
            notificationManager.createNotificationChannel(channel)

            return notificationManager
        }

        /**
         * Returns an empty string when the extra is absent, and null only when the intent or its
         * extras are null. showNotification writes typeContent only when it is non-empty.
         */
        @JvmStatic
        fun getPushType(intent: Intent?): String? = intent?.extras?.getString("typeContent", "")

        /**
         * Every extra is read from the payload before the notification is built. The stored count
         * is written back, and only then is the callback invoked.
         */
        @JvmStatic
        fun showNotification(
            context: Context,
            callback: IPush,
            data: NotificationData,
            topicData: NotificationTopic,
        ) {
            val intent = Intent(context, MainActivity::class.java)
            // notificationType is set only for a non-empty push type, but pushtype is always set,
            // even when empty.
            if(data.pushType.isNotEmpty()) intent.putExtra("notificationType", data.pushType)
            intent.putExtra("pushtype", data.pushType)
            // This fallback utm_medium is written first so that a non-empty data.utmMedium
            // overwrites it further down. Swapping their order would always keep the fallback.
            intent.putExtra("utm_medium","notificación")
            if(data.utmCampaign.isNotEmpty()) intent.putExtra("utm_campaign", data.utmCampaign)
            if (data.utmMedium.isNotEmpty()) intent.putExtra("utm_medium", data.utmMedium)
            if (data.utmSource.isNotEmpty()) intent.putExtra("utm_source", data.utmSource)
            if (data.typeContent.isNotEmpty()) intent.putExtra("typeContent", data.typeContent)
            // The same typeContent value goes under a second key as well, for readers that look
            // for the prefixed name.
            if (data.typeContent.isNotEmpty()) intent.putExtra("data.typeContent", data.typeContent)
            if (topicData.jobId.isNullOrEmpty().not()) intent.putExtra("jobId", topicData.jobId)
            if (data.messageID.isNotEmpty()) intent.putExtra("messageID", data.messageID)
            intent.putExtra("extra_push_title", data.body)
            topicData.topic?.takeIf { it.isNotEmpty() }?.let {
                intent.putExtra("source", it)
            }
            topicData.clickAction?.takeIf { it.isNotEmpty() }?.let {
                intent.putExtra("click_action", it)
            }

            // Request code 0 and an intent that matches on component alone mean this PendingIntent
            // is shared with earlier notifications from here. FLAG_UPDATE_CURRENT replaces its
            // extras with the latest push's. FLAG_IMMUTABLE is required when targeting Android 12
            // and later.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // The count is the stored value plus one. For example, a stored 4 shows 5 as content
            // info, and 5 is written back after the builder is set up.
            val pushCount = Utils.getPushCount() + 1

            val builder = NotificationCompat.Builder(context, "10001")
                .setSmallIcon(R.drawable.ic_notification_white)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(data.title)
                .setContentInfo(pushCount.toString())
                .setTicker(data.title)
                .setContentText(data.body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(data.body))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            val sharedPrefs: SharedPreferences =
                context.getSharedPreferences("SysConfig", Context.MODE_PRIVATE)
            // Each setting is read as 0 or 1, and a missing key counts as 1, so all three alerts
            // are on by default.
            val totalSonido: Int = sharedPrefs.getInt("alertaSonido", 1)
            val totalLED: Int = sharedPrefs.getInt("alertaLed", 1)
            val totalVibracion: Int = sharedPrefs.getInt("alertaVibrar", 1)
            // Packs the settings into one number: sound in the hundreds, vibration in the tens,
            // LED in the units. For example, sound 1, vibration 0 and LED 1 give 101, which means
            // sound plus lights. A sum of 0, or any setting outside 0 and 1, matches no branch, so
            // no defaults are set.
            when (totalLED + totalSonido * 100 + totalVibracion * 10) {
                1 -> builder.setDefaults(Notification.DEFAULT_LIGHTS)
                10 -> builder.setDefaults(Notification.DEFAULT_VIBRATE)
                100 -> builder.setDefaults(Notification.DEFAULT_SOUND)
                110 -> builder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                11 -> {
                    builder.setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
                }
                101 -> {
                    builder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
                }
                111 -> {
                    builder.setDefaults(
                        Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
                    )
                }
            }

            Utils.setPushCount(pushCount)
            // The channel is registered here, on every push, before the callback gets the manager
            // to post with.
            callback.onNotify(
                builder,
                createNotificationChannel(context),
                data.pushType,
                data.typeContent
            )
        }
    }
}
