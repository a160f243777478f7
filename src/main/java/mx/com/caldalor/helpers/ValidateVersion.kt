/*
 * Shows an update prompt built with AlertOcc. Its positive button opens this app's store page, and
 * its negative button, styled gray and bold, dismisses the dialog and logs the user out through
 * logout(activity, true). The store intent is launched only if some activity can handle it, and
 * the dialog is created and shown right away.
 */
package mx.com.caldalor.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import mx.com.caldalor.R
import mx.com.caldalor.account.logout
import mx.com.caldalor.component.AlertOcc

class ValidateVersion {

    companion object {

        @JvmStatic
        fun sunSet(
            context: Context,
            activity: Activity
        ) {
            val uri: Uri = Uri.parse("market://details?id=${context.packageName}")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
            AlertOcc(
                context,
                context.getString(R.string.modal_update_title),
                context.getString(R.string.modal_update_body),
                AlertOcc.Buttons.DEFAULT
            ).apply {
                setPositiveButton(
                    context.getString(R.string.alert_occ_btn_update)
                ) { _, _ ->
                    if (
                        context.packageManager.queryIntentActivities(
                            myAppLinkToMarket,
                            0
                        ).isNotEmpty()
                    ) context.startActivity(myAppLinkToMarket)
                }
                // The color span and the bold span both cover the whole label, from 0 to its
                // length, with no span flags.
                val message = SpannableString(context.getString(R.string.modal_update_logout_button))
                message.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.grays_secondary)),
                    0,
                    message.length,
                    0
                )
                message.setSpan(StyleSpan(Typeface.BOLD), 0, message.length, 0)
                setNegativeButton(message) { dialog, _ ->
                    dialog.dismiss()
                    logout(activity, true)
                }
            }.create().show()
        }
    }
}
