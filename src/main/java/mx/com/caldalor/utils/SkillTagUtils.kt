package mx.com.caldalor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import java.io.File
import mx.com.caldalor.MainActivity
import mx.com.caldalor.account.logout as signOut
import mx.com.caldalor.helper.Tools
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.component.Skill as PickedSkill
import mx.com.caldalor.resume20.skills.model.Skill

/**
 * The older screens' helpers by the names they call them: preferences, fonts, sizes, formats,
 * dialogs, bars and the session. Each does its work through the program's helper.Utils and
 * helper.Tools (preferences are the app's shared preferences that Utils keeps).
 */
object SkillTagUtils {

    // Preferences

    @JvmStatic
    fun getPreference(key: String): String = Utils.getPreferenceString(key)

    @JvmStatic
    fun getPreferenceString(key: String): String = Utils.getPreferenceString(key)

    @JvmStatic
    fun setPreference(key: String, value: Any?) = Utils.setPreference(key, value ?: "")

    @JvmStatic
    fun putPref(key: String, value: Any?) = Utils.setPreference(key, value ?: "")

    @JvmStatic
    fun savePreference(key: String, value: String?) = Utils.setPreference(key, value ?: "")

    @JvmStatic
    fun setIntPreference(key: String, value: Int) = Utils.setPreference(key, value)

    @JvmStatic
    fun getCounter(key: String): Int = Utils.getPreferenceInt(key)

    @JvmStatic
    fun setCounter(key: String, count: Int) = Utils.setPreference(key, count)

    // Fonts and sizes

    @JvmStatic
    fun getDefaultFont(context: Context): Typeface = Utils.getOpenSansFont(context)

    @JvmStatic
    fun getRegularTypeface(context: Context): Typeface = Utils.getOpenSansFont(context)

    @JvmStatic
    fun getFont(context: Context, style: Int): Typeface = Utils.getOpenSansFont(context, style)

    @JvmStatic
    fun getTypeface(context: Context, style: Int): Typeface = Utils.getOpenSansFont(context, style)

    @JvmStatic
    fun dpToPx(dp: Int): Int = Utils.dpToPixel(dp)

    // Formats

    @JvmStatic
    fun formatDate(date: String, inputPattern: String, outputPattern: String): String =
        Utils.formatDate(date, inputPattern, outputPattern)

    /** "$10,000 - $20,000" for a range, one amount when only one is known, "" for none. */
    @JvmStatic
    fun formatSalaryRange(currency: String, min: Any?, max: Any?): String {
        fun amount(value: Any?): String? = value?.toString()?.trim()?.toDoubleOrNull()?.takeIf { it > 0 }
            ?.let { Utils.formatCurrency(it).replace("$", currency) }
        val from = amount(min)
        val to = amount(max)
        return when {
            from != null && to != null -> "$from - $to"
            else -> from ?: to ?: ""
        }
    }

    @JvmStatic
    fun formatPrice(currency: String, min: Any?, max: Any?): String = formatSalaryRange(currency, min, max)

    // Views

    @JvmStatic
    fun hideKeyboard(view: View) = Utils.hideKeyboard(view)

    @JvmStatic
    fun hideView(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun getSkillsTagObject(activity: Activity, skills: List<Skill>): MutableList<MutableList<Any>> = Utils.getSkillsTagObject(activity, skills)

    /** The tag rows of the skills that a picker holds (their names as the tags' text). */
    @JvmStatic
    @JvmName("getPickedSkillsTagObject")
    fun getSkillsTagObject(activity: Activity, skills: List<PickedSkill>): MutableList<MutableList<Any>> =
        getSkillsTagObject(activity, skills.map { picked ->
            Skill().apply {
                id = picked.id ?: -1
                description = picked.name.orEmpty()
            }
        })

    @JvmStatic
    fun setupActionBar(activity: Activity, actionBar: ActionBar?, homeAsUp: Boolean, title: Boolean, custom: Boolean, text: String?) {
        if (actionBar != null) Utils.setSupportCustomBar(activity, actionBar, homeAsUp, title, custom, text ?: "")
    }

    @JvmStatic
    fun setupVersionLabel(context: Context, label: TextView) = Utils.setupVersionLabel(context, label)

    @JvmStatic
    fun applyStatusBar(activity: Activity, color: Int, lightColor: Boolean) = Utils.setupStatusBarColor(activity, color, lightColor)

    @JvmStatic
    fun setStatusBar(activity: Activity, color: Int, lightColor: Boolean) = Utils.setupStatusBarColor(activity, color, lightColor)

    @JvmStatic
    fun tintStatusBar(activity: Activity, color: Int, lightColor: Boolean) = Utils.setupStatusBarColor(activity, color, lightColor)

    // Messages

    @JvmStatic
    fun showToast(message: String?, context: Context) {
        Toast.makeText(context, message.orEmpty(), Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showError(context: Context, message: String?) = Utils.msgBox(message.orEmpty(), context)

    /** The message in a dialog; nothing without a screen to show it on. */
    @JvmStatic
    fun showErrorDialog(context: Context?, message: String?) {
        if (context != null) Utils.msgBox(message.orEmpty(), context)
    }

    @JvmStatic
    fun showErrorDialog(message: String?, title: String?, context: Context) = Utils.msgBox(message.orEmpty(), title.orEmpty(), context)

    @JvmStatic
    fun showAlert(message: String?, title: String?, context: Context) = Utils.msgBox(message.orEmpty(), title.orEmpty(), context)

    /** The terms and conditions, to be accepted before going on. */
    @JvmStatic
    fun showTermsDialog(context: Context, activity: Activity) = Tools.MessageBox_Terms(activity)

    /** The message of the first error of a service answer. */
    @JvmStatic
    fun getErrorMessage(response: String, context: Context): String = Tools.findError_Mys(response, context)

    // Work in progress and files

    @JvmStatic
    fun isProcessing(): Boolean = Utils.isThreadBussy()

    @JvmStatic
    fun isRequestBlocked(): Boolean = Utils.isThreadBussy()

    @JvmStatic
    fun pause(milliseconds: Long) = Utils.sleepThread(milliseconds)

    @JvmStatic
    fun deleteCache(dir: File) = Utils.emptyCacheFolder(dir)

    @JvmStatic
    fun deleteDirectory(dir: File) = Utils.emptyCacheFolder(dir)

    @JvmStatic
    fun getAndroidId(context: Context): String = Utils.getAndroidId(context)

    @JvmStatic
    fun createShareIntent(context: Context, text: String, title: String): Intent = Utils.newShareIntent(context, text, title)

    // Session

    /** Home: the main screen, over the screens below it. */
    @JvmStatic
    fun openHome(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity.finish()
    }

    @JvmStatic
    fun logout(activity: Activity) = signOut(activity, false)

    /** The session ended: says so with message and signs out. */
    @JvmStatic
    fun handleTokenExpired(activity: Activity, message: String?) = Tools.closeSesion(activity, message.orEmpty())

    @JvmStatic
    fun handleInvalidSession(activity: Activity, reason: Any?) =
        Tools.closeSesion(activity, Tools.findResultMessage("TKE", activity))
}
