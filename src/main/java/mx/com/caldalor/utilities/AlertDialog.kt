/*
 * Static helpers each build an AlertOcc dialog from string resources, attach an accept or login
 * action, and show it at once. Two of them open KratosActivity on the login route, and one of
 * those also stores the job to apply to in preferences and extras. The session helper logs out
 * when accepted. Nothing is kept between calls.
 */
package mx.com.caldalor.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent

import mx.com.caldalor.R
import mx.com.caldalor.account.logout
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.kratos.KratosActivity
import mx.com.caldalor.kratos.Screens

class AlertDialog {
    companion object {

        fun accountConfirm(context: Context, email: String) {
            val descriptionAlert = context.resources.getString(R.string.create_account_message_confirm)
            // Every "-" in the resource text is replaced by a line break tag followed by the
            // email, matched case-sensitively.
            val descriptionAlertReplace = descriptionAlert.replace("-","<br/>$email", false)

            val builder = AlertOcc(
                context,
                context.resources.getString(R.string.create_account_confirm),
                descriptionAlertReplace,
                AlertOcc.Buttons.ACCEPT_ONLY
            )
            builder.setCancelable(false)
            builder.setPositiveButton { dialog, _ ->
                dialog.dismiss()
            }

            builder.create().show()
        }

        /**
         * The message may be null and is passed to AlertOcc as is.
         */
        fun expireSession(context: Context, message: String?) {
            val builder = AlertOcc(
                context,
                "",
                message,
                AlertOcc.Buttons.ACCEPT_ONLY
            )
            builder.setCancelable(false)
            builder.setPositiveButton { dialog, _ ->
                dialog.dismiss()
                // Requires the context to be an Activity; the dialog is dismissed before logout
                // runs.
                logout(context as Activity, false)
            }

            builder.create().show()
        }


        /**
         * Both message and title are string resource ids, resolved here through the context's
         * resources.
         */
        fun loginAlert(context: Context, message : Int, title : Int){
            val builder = AlertOcc(
                context,
                context.resources.getString(title),
                context.resources.getString(message),
                AlertOcc.Buttons.LOGIN_CANCEL
            )

            builder.setPositiveButton { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(context, KratosActivity::class.java).apply {
                    // The "screen" extra carries the login route that KratosActivity receives.
                    putExtra("screen", Screens.Login.route)
                }
                context.startActivity(intent)
            }
            builder.create().show()
        }

        fun jobRedirect2Login(jobId: Int, isRedirected: Boolean, activity: Activity) {
            val builder = AlertOcc(
                activity,
                activity.getString(R.string.jobAd_apply),
                activity.getString(R.string.alert_message_login),
                AlertOcc.Buttons.LOGIN_CANCEL
            )
            // Login keeps the apply pending, as JobAdDetailActivity.pendingApply does.
            builder.setPositiveButton { dialog, _ ->
                dialog.dismiss()
                // Preferences are written before the activity starts: the job id goes under
                // pending_apply, zero goes under pending_detail, an empty string goes under
                // pending_search, and 1 goes under login_alert.
                Utils.setPreference("pending_apply", jobId)
                Utils.setPreference("pending_detail", 0)
                Utils.setPreference("pending_search", "")
                Utils.setPreference("login_alert", 1)
                activity.startActivity(Intent(activity, KratosActivity::class.java).apply {
                    putExtra("screen", Screens.Login.route)
                    // The job id also travels as an extra, and isRedirected goes under
                    // is_apply_redirect.
                    putExtra("pending_apply", jobId)
                    putExtra("is_apply_redirect", isRedirected)
                })
            }
            builder.create().show()
        }
    }
}
