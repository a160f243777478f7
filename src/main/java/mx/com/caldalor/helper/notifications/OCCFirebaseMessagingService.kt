/*
 * Handles push messages, device-token registration and topic subscriptions. fcmRegister subscribes
 * to every topic and stores the fetched token with an OK or ERROR status in preferences before
 * handing the token to the caller; fcmUnregister unsubscribes and clears the stored token.
 * onMessageReceived flattens each message into an intent and resolves tracking and display fields
 * through layered fallbacks. It then logs a screen event and passes a NotificationData and a
 * NotificationTopic to PushAdmin, with the service itself as the IPush callback. onNotify posts a
 * built notification and broadcasts its push type and content type.
 */
package mx.com.caldalor.helper.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import mx.com.caldalor.R
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.PushBroadcastReceiver
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.StringHelper
import mx.com.caldalor.push.IPush
import mx.com.caldalor.push.PushAdmin
import mx.com.caldalor.utils.tagManager.AWSTracking

class OCCFirebaseMessagingService : FirebaseMessagingService(), IPush {
    /**
     * Falls back to default when the extra is absent, so callers always get a non-null string.
     */
    private fun getString(intent: Intent, key: String, default: String = ""): String {
        return intent.getStringExtra(key) ?: default
    }

    companion object {
        /**
         * Both subscribeToTopics and unsubscribeToTopics iterate this list, so a topic added here
         * is handled by both.
         */
        private val topics: List<String> =
            arrayListOf(
                FcmTopic.PROFILE_LIST,
                FcmTopic.INTEREST_LIST,
                FcmTopic.FAVORITES_LIST,
                FcmTopic.RECENT_SEARCHES,
                FcmTopic.SUGGESTIONS_LIST,
                FcmTopic.RESUME
            )

        /**
         * Topic subscription starts before the token request and is not awaited; both complete
         * asynchronously and independently.
         */
        fun fcmRegister(context: Context, listener : (String) -> Unit) {
            subscribeToTopics()
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    try {
                        if (!task.isSuccessful) {
                            Print.w(TAG, "getInstanceId failed", task.exception)
                        }
                        // On a failed task, reading result throws and the catch below logs it, so
                        // neither preference nor the listener is touched.
                        val token = task.result
                        if (StringHelper.isNullOrEmpty(token)) {
                            // For an empty token, a generic error text is stored in the token slot
                            // and the status becomes ERROR.
                            Utils.setPreference(
                                FCM_PREFERENCE,
                                context.getString(R.string.error_generic)
                            )
                            Utils.setPreference(FCM_PREFERENCE_STATUS, FCM_STATUS_ERROR)
                        } else {
                            Utils.setPreference(FCM_PREFERENCE, token)
                            Utils.setPreference(FCM_PREFERENCE_STATUS, FCM_STATUS_OK)
                            // The listener runs only for a non-empty token, after both preferences
                            // are saved.
                            listener(token!!)
                        }
                    } catch (e: Exception) {
                        Print.e(e)
                    }
                }
        }

        /**
         * The token task serves only to decide whether to clear the stored token; its value is
         * never read.
         */
        fun fcmUnregister() {
            unsubscribeToTopics()
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Print.w(TAG, "unsuscribe failed", task.exception)
                    } else {
                        // The status stays OK while the token becomes empty, which keeps this path
                        // apart from the ERROR path in fcmRegister.
                        Utils.setPreference(FCM_PREFERENCE, "")
                        Utils.setPreference(FCM_PREFERENCE_STATUS, FCM_STATUS_OK)
                    }
                }
        }

        /**
         * Each topic gets its own request; its outcome is only logged and is never retried.
         */
        private fun subscribeToTopics() {
            for (topic in topics) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener { task ->
                        var msg = "Successfully"
                        if (!task.isSuccessful) {
                            msg = "Failed to"
                        }
                        Print.d("FCM", "$msg subscribe to topic: $topic")
                    }
            }
        }

        private fun unsubscribeToTopics() {
            for (topic in topics) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnCompleteListener { task ->
                        var msg = "Successfully"
                        if (!task.isSuccessful) {
                            msg = "Failed to"
                        }
                        Print.d("FCM", "$msg unsubscribe from topic: $topic")
                    }
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val intent = remoteMessage.toIntent()
        val pushType: String? = intent.getStringExtra(FCM_TYPE)
        var utmCampaign: String
        val typeContent: String
        var utmSource: String
        // With a typeContent extra, that value seeds both typeContent and utmCampaign and the
        // source defaults to sum; otherwise the source is firebase and both are empty.
        if (intent.hasExtra(FcmTopic.TYPE_CONTENT)) {
            typeContent = getString(intent, FcmTopic.TYPE_CONTENT, "no_type_content")
            utmCampaign = getString(intent, FcmTopic.TYPE_CONTENT, "no_type_content")
            utmSource = "sum"
        } else {
            utmSource = "firebase"
            utmCampaign = ""
            typeContent = ""
        }

        // A job id is read only for detail content: typeContent jobDetail with jobId 42 gives 42,
        // and any other type gives null.
        val jobId = if (typeContent == FcmTopic.DETAIL) intent.extras?.getString("jobId") else null

        if (intent.hasExtra("google.c.a.c_l")) {
            utmCampaign = getString(intent, "google.c.a.c_l")
        }
        // Later checks overwrite earlier ones, so campaign precedence is utm_campaign, then
        // google.c.a.c_l, then typeContent; typeContent X with utm_campaign Y yields Y.
        if (intent.hasExtra("utm_campaign")) {
            utmCampaign = getString(intent, "utm_campaign")
        }
        var utmMedium = "notification"
        if (intent.hasExtra("utm_medium")) {
            utmMedium = getString(intent, "utm_medium","notification")
        }
        if (intent.hasExtra("utm_source")) {
            utmSource = getString(intent, "utm_source","sum")
        }
        var title = ""
        if (intent.hasExtra("gcm.notification.title")) {
            title = getString(intent, "gcm.notification.title")
        }
        // A data-payload title overrides the notification-payload title when both exist; body
        // follows the same order below.
        if (intent.hasExtra("title")) {
            title = getString(intent, "title")
        }
        var body = ""
        if (intent.hasExtra("gcm.notification.body")) {
            body = getString(intent, "gcm.notification.body")
        }
        if (intent.hasExtra("body")) {
            body = getString(intent, "body")
        }
        var messageID = ""
        if (intent.hasExtra("google.message_id")) {
            messageID = getString(intent, "google.message_id")
        }
        val source = intent.getStringExtra(FcmTopic.SOURCE)
        // Source and click action are read before removal and reach PushAdmin only through
        // NotificationTopic.
        intent.removeExtra(FcmTopic.SOURCE)

        val clickAction = intent.getStringExtra(FcmTopic.CLICK_ACTION)
        intent.removeExtra(FcmTopic.CLICK_ACTION)

        // The screen event is named after the resolved campaign and is sent before anything is
        // displayed.
        AWSTracking.sendPianoScreen(GTMScreenParams(screenName = utmCampaign, utmMedium = utmMedium, utmSource = utmSource, utmContent = "notification"))

        // A missing push type becomes an empty string so that NotificationData stays non-null.
        PushAdmin.showNotification(applicationContext, this, NotificationData(pushType ?: "", messageID, typeContent, utmCampaign, utmMedium, utmSource, body, title), NotificationTopic(source, clickAction, jobId))
    }

    override fun onNewToken(token: String) {
        // Empty tokens are ignored, which leaves any previously stored token and status unchanged.
        if (!StringHelper.isNullOrEmpty(token)) {
            Utils.setPreference(FCM_PREFERENCE, token)
            Utils.setPreference(FCM_PREFERENCE_STATUS, FCM_STATUS_OK)
        }
    }

    override fun onNotify(builder: NotificationCompat.Builder, notificationManager: NotificationManager, pushType: String, typeContent: String) {
        val notification = builder.build()
        startForeground(0, notification)
        stopSelf()
        // notify uses the fixed id 0, so each new notification replaces the one shown before it.
        notificationManager.notify(0, notification)

        // After posting, the push type and content type are broadcast to PushBroadcastReceiver
        // under the same extra keys.
        val broadcastIntent = Intent(this, PushBroadcastReceiver::class.java)
        broadcastIntent.putExtra(FCM_PUSH_TYPE, pushType)
        broadcastIntent.putExtra(FcmTopic.TYPE_CONTENT, typeContent)
        sendBroadcast(broadcastIntent)
    }
}
