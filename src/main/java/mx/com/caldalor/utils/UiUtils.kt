package mx.com.caldalor.utils

import android.app.Activity
import mx.com.caldalor.helper.Utils

/** View and launch helpers of the older screens, through helper.Utils. */
object UiUtils {

    /** The status bar in color; lightColor asks for dark icons on it. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, lightColor: Boolean) =
        Utils.setupStatusBarColor(activity, color, lightColor)

    /** Remembers how a screen was launched (a value of the app's preferences). */
    @JvmStatic
    fun putLaunchValue(key: String, value: Int) = Utils.setPreference(key, value)
}
