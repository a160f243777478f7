/*
 * Posts the last-viewed-job reminder that setLocalPushLastJob schedules, taking the job id, title
 * and place from preferences at firing time. It sends a tracking event and a screen event whose
 * campaign is the title, and a tap opens JobAdDetailActivity for the stored job.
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
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.utils.tagManager.AWSTracking

class LocalNotificationLasViewReciever : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val title = context.getString(R.string.local_not_last_job_title)
        // The subtitle resource takes the stored job title first and the place second as its
        // format arguments.
        val desc = context.getString(
            R.string.local_not_last_job_subtitle,
            Utils.getPreferenceString("localLastTitle"),
            Utils.getPreferenceString("localLastPlace"),
        )
        val jobId = Utils.getPreferenceString("localLastJob")
        AWSTracking.sendGTMEvent("notification_local", "send", "last_seen_job", true)
        AWSTracking.sendPianoScreen(
            GTMScreenParams(
                screenName = "notification",
                utmMedium = "notification",
                utmSource = "local",
                utmCampaign = title
            )
        )

        val mNotificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(context, JobAdDetailActivity::class.java)
        // The job id is passed twice: once inside JobAdExtraInfo under "data" and once as the
        // plain localLastJob extra.
        notificationIntent.putExtra("data", JobAdExtraInfo(jobId, "local_notification"))
        notificationIntent.putExtra("localLastJob", jobId);
        // Extras are ignored when PendingIntents are matched, so FLAG_UPDATE_CURRENT is what makes
        // a reused intent carry the current job id instead of an earlier one.
        val contentIntent = PendingIntent.getActivity(
            context,
            100,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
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
            .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
            .setContentTitle(title)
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
