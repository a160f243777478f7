/*
 * After the user confirms, the given URL is opened in an outside app. showAlertDialog shows the
 * confirmation dialog. Continue calls redirectJob only when the URL is not empty, and either
 * button dismisses the dialog. redirectJob starts an ACTION_VIEW intent from the supplied
 * activity.
 */
package mx.com.caldalor.component

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import mx.com.caldalor.App
import mx.com.caldalor.R

class RedirectInteractImpl(private val context: Context, private val activity: Activity): RedirectContract.RedirectInteract {
    override fun redirectJob(urlExternal: String) {
        // If no app can handle ACTION_VIEW for this URI, nothing is opened.
        val uri = Uri.parse(urlExternal)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun showAlertDialog(urlExternal: String) {
        val builder: AlertDialog.Builder = AlertOcc(context)
        builder.setTitle(R.string.txt_confirm_ir_to)
        // Text comes from App.appContext rather than the constructor context, with the application
        // web name filled into the message.
        builder.setMessage(App.appContext.getString(R.string.txt_confirm_redirect, App.appContext.getString(R.string.aplication_web)))
                .setPositiveButton(R.string.txt_alert_continue) { dialog, _ ->
                    if (urlExternal.isNotEmpty()) {
                        redirectJob(urlExternal)
                    }
                    dialog.dismiss() }
                .setNegativeButton(R.string.txt_alert_cancel) { dialog, _ -> dialog.dismiss() }

        builder.create()
        builder.show()
    }
}
