/*
 * Logs the user out, either directly or after a one-button alert. logout shows a progress dialog
 * and unregisters from Firebase messaging. It then registers the device with an empty token, and
 * its callback dismisses the dialog, clears device data and restarts StartActivity as a new task.
 * deleteData saves chosen preferences before the wipe and writes them back afterwards. Navigation
 * reads delete_acount only after that restore.
 */
package mx.com.caldalor.account

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.account.model.RegisterDeviceFMS
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.AppThemeSettings
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.notifications.OCCFirebaseMessagingService
import mx.com.caldalor.start.StartActivity

fun logoutWithAlert(activity: Activity, message: String) {
    val alert = AlertOcc(activity, "", message, AlertOcc.Buttons.ACCEPT_ONLY)
    // The alert cannot be cancelled, so closing it means pressing Accept, which always goes on to
    // logout.
    alert.setCancelable(false)
    alert.setPositiveButton { dialog, _ ->
        dialog.dismiss()
        logout(activity, false)
    }
    alert.create().show()
}

/**
 * The activity is cast to LifecycleOwner for its coroutine scope, so it must implement that
 * interface.
 */
fun logout(activity: Activity, expireVersion: Boolean) = with(activity) {
    val progress = Utils.newProgressDialog(this, R.string.pd_procesando)
    try {
        progress?.show()
        OCCFirebaseMessagingService.fcmUnregister()
    } catch (e: Exception) {
        Print.e("Account", e.message, e.cause)
    } finally {
        (this as LifecycleOwner).lifecycleScope.launch {
            // The callback ignores its result, so cleanup and navigation run whether or not
            // registration succeeded.
            RegisterDeviceFMS().registerDevice(tokenFMS = "") { _ ->
                progress?.dismiss()
                deleteData(activity)
                activity.navigateToStartActivity(expireVersion)
            }
        }
    }
}

private fun deleteData(activity: Activity?) {
    // These values are read before clearDeviceData wipes them, so searches, theme, the delete
    // flag, and session and review counters last through logout.
    val searches: String = Utils.getPreferenceString("recent_searches")
    val darkMode: String = Utils.getPreferenceString("theme_application")
    val shouldDeleteAccount: Int = Utils.getPreferenceInt("delete_acount")
    val sessionCounter: Int = Utils.getPreferenceInt("session_counter")
    val applyReview: Int = Utils.getPreferenceInt("apply_review")
    val monthReview: Int = Utils.getPreferenceInt("month_review")
    // With a null activity nothing is cleared, and the saved values are written back unchanged.
    if (activity != null) {
        Utils.clearDeviceData(activity)
    }
    Utils.setPreference("recent_searches", searches)
    Utils.setPreference("theme_application", darkMode)
    Utils.setPreference("delete_acount", shouldDeleteAccount)
    Utils.setPreference("session_counter", sessionCounter)
    Utils.setPreference("apply_review", applyReview)
    Utils.setPreference("month_review", monthReview)
    // The theme is reapplied after theme_application has been restored, so the user's choice stays
    // in effect.
    AppThemeSettings.applyCurrentTheme()
}

private fun Activity.navigateToStartActivity(expireVersion: Boolean) {
    // Read after deleteData has restored it, so StartActivity gets the value kept through logout.
    val shouldDeleteAccount = Utils.getPreferenceInt("delete_acount")
    val intent = Intent(this, StartActivity::class.java).apply {
        putExtra("version_expired", expireVersion)
        putExtra("delete_acount", shouldDeleteAccount)
        addCategory(Intent.CATEGORY_HOME)
        // Assigning flags replaces any earlier flags with NEW_TASK and CLEAR_TASK.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    startActivity(intent)
    finish()
}
