package mx.com.caldalor.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.ActionBar
import com.google.android.material.snackbar.Snackbar
import mx.com.caldalor.helper.Utils

/** View and launch helpers of the older screens, through helper.Utils. */
object UiUtils {

    /** The status bar in color; lightColor asks for dark icons on it. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, lightColor: Boolean) =
        Utils.setupStatusBarColor(activity, color, lightColor)

    /** A spinner's floating label shows once a real item (not the placeholder at 0) is chosen. */
    @JvmStatic
    fun updateLabelForSelection(label: View, position: Int) {
        label.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    fun showError(context: Context, message: String?) = SkillTagUtils.showError(context, message)

    @JvmStatic
    fun makeSnackbar(view: View, message: String?, duration: Int): Snackbar = Utils.createSnackbar(view, message.orEmpty(), duration)

    @JvmStatic
    fun hideKeyboard(view: View) = Utils.hideKeyboard(view)

    @JvmStatic
    fun setupToolbar(activity: Activity, actionBar: ActionBar, homeAsUp: Boolean, title: Boolean, custom: Boolean, text: String) =
        SkillTagUtils.setupActionBar(activity, actionBar, homeAsUp, title, custom, text)

    /** Remembers how a screen was launched (a value of the app's preferences). */
    @JvmStatic
    fun putLaunchValue(key: String, value: Int) = Utils.setPreference(key, value)
}
