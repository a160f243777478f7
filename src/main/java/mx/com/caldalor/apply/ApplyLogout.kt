/*
 * Saves the job ad the user tried to apply to in preferences and opens the login screen through
 * the given launcher, so the application can be resumed after login.
 */
package mx.com.caldalor.apply

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher

import androidx.activity.result.ActivityResult

import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.kratos.KratosActivity
import mx.com.caldalor.kratos.Screens

fun applyLogout(jobAd: JobAdDetail, context: Context, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    // Remember the pending application and show the login alert
    Utils.setPreference("pending_apply", jobAd.id)
    // Clears the other pending-state preferences so that only the pending application is left.
    Utils.setPreference("pending_detail", 0)
    Utils.setPreference("pending_search", "")
    Utils.setPreference("login_alert", 1)
    // Open the login screen
    val intent = Intent(context, KratosActivity::class.java)
    intent.putExtra("screen", Screens.Login.route)
    // The ad id is both saved in preferences and passed to the login screen in the intent.
    intent.putExtra("pending_apply", jobAd.id)
    // Tells the login screen whether this ad's application is redirected.
    intent.putExtra("is_apply_redirect", jobAd.isRedirected)
    launcher.launch(intent)
}
