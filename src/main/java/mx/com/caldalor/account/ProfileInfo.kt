package mx.com.caldalor.account

import android.content.Context
import mx.com.caldalor.App
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.helper.Tools

/**
 * The user signed in on this device, as the older screens ask about it: whether there is one, its
 * login id, its resume, its name and e-mail (from the legacy account store).
 */
object ProfileInfo {

    @JvmStatic
    fun isLoggedIn(): Boolean = !Tools.isNullOrEmpty(Tools.getUserToken(App.appContext))

    /** The login id of the user ("" when none). */
    @JvmStatic
    fun getId(context: Context): String = Tools.getLoginId(context)

    /** The user's candidate profile: its default resume (-2 when there is none). */
    @JvmStatic
    fun getProfileId(context: Context): Int = getResumeId(context)

    /** The user's default resume (-2 when there is none). */
    @JvmStatic
    fun getResumeId(context: Context): Int = CandidatesModel.getDefaultResumeId(Tools.getLoginId(context), context)

    /** The user's name, null when nobody is signed in or it is not known. */
    @JvmStatic
    fun name(context: Context?): String? = stored(context) { id, c -> CandidatesModel.getName(id, c) }

    /** The user's e-mail, null when nobody is signed in or it is not known. */
    @JvmStatic
    fun email(context: Context?): String? = stored(context) { id, c -> CandidatesModel.getEmail(id, c) }

    private fun stored(context: Context?, read: (String, Context) -> String?): String? {
        val c = context ?: return null
        val id = Tools.getLoginId(c)
        if (id.isEmpty()) return null
        return read(id, c)?.takeIf { it.isNotEmpty() }
    }
}
