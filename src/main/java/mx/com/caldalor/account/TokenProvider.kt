package mx.com.caldalor.account

import android.content.Context
import mx.com.caldalor.helper.Tools

/** The session token of the user signed in ("" when none). */
class TokenProvider(private val context: Context) {
    fun getToken(): String = Tools.getUserToken(context) ?: ""
}
