package mx.com.caldalor.helpers

import android.content.Context
import mx.com.caldalor.App
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.helper.Tools

/**
 * The session and the place in the app as the older screens ask them: whether a user is signed
 * in, the session token, the user's e-mail and name, the screen being shown and the app version.
 */
object ContextHelper {

    @JvmStatic
    fun isLoggedIn(): Boolean = !Tools.isNullOrEmpty(Tools.getUserToken(App.appContext))

    @JvmStatic
    fun isLogged(): Boolean = isLoggedIn()

    @JvmStatic
    fun getToken(): String = Tools.getUserToken(App.appContext)

    @JvmStatic
    fun sessionToken(context: Context): String = Tools.getUserToken(context)

    /** The e-mail of the user signed in. */
    @JvmStatic
    fun primaryInfo(context: Context): String = CandidatesModel.getEmail(Tools.getLoginId(context), context)

    /** The name of the user signed in. */
    @JvmStatic
    fun secondaryInfo(context: Context): String = getUserName(context)

    @JvmStatic
    fun getUserName(context: Context): String = CandidatesModel.getName(Tools.getLoginId(context), context)

    /** The screen being shown, as the screens record it. */
    @JvmStatic
    fun getContextValue(context: Context): String = Tools.getCurrentScreen(context)

    @JvmStatic
    fun versionName(): String = Tools.getAppVersion(App.appContext)
}
