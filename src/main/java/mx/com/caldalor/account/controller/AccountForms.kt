package mx.com.caldalor.account.controller

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.ActionBar
import com.google.android.material.textfield.TextInputEditText
import mx.com.caldalor.helper.Tools
import mx.com.caldalor.helper.Utils

/*
 * Helpers of the account forms: their fields, messages and action bar.
 */

/** Takes the error marks off the fields. */
fun clearErrors(fields: Array<TextInputEditText?>) {
    fields.forEach { it?.error = null }
}

/** The message of the errors of a service answer ({"errors": [{"code": …}]}). */
fun findErrorMys(answer: String, context: Context): String = Tools.findError_Mys(answer, context)

/** The message of a result code (TKE, CNN …). */
fun findResultMessage(code: String, context: Context): String = Tools.findResultMessage(code, context)

fun hideView(view: View?) {
    view?.visibility = View.GONE
}

/** The action bar with the screen's title, and the back arrow when homeAsUp is set. */
fun setupToolbar(activity: Activity, actionBar: ActionBar, homeAsUp: Boolean, showTitle: Boolean, custom: Boolean, title: String) =
    Utils.setSupportCustomBar(activity, actionBar, homeAsUp, showTitle, custom, title)

/** The message in a dialog. */
fun showMessage(message: String, context: Context) = Utils.msgBox(message, context)
