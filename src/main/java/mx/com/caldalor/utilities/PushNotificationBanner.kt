/*
 * Shows a banner when notifications are turned off for the app. Its button opens the app's
 * notification settings screen.
 */
package mx.com.caldalor.utilities

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import mx.com.caldalor.App
import mx.com.caldalor.R

class PushNotificationBanner() {
    companion object {
        @JvmStatic
        fun newInstance() = PushNotificationBanner()
    }

    fun setupPushBanner(pushBanner: LinearLayout, resultLauncher: ActivityResultLauncher<Intent>) {
        // Checked only when this method runs. After the user returns from settings, the banner
        // stays as it was until the caller runs setupPushBanner again.
        if (!NotificationManagerCompat.from(App.appContext).areNotificationsEnabled()) {
            pushBanner.visibility = View.VISIBLE
            pushBanner.findViewById<Button>(R.id.banner_btn).setOnClickListener {
                val settingsIntent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, App.appContext.packageName)
                }
                // Launched through the caller's launcher, so the caller's result callback runs
                // when the settings screen closes.
                resultLauncher.launch(settingsIntent)
            }
        } else {
            pushBanner.visibility = View.GONE
        }
    }

}
