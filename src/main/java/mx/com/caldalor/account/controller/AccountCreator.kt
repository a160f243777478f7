package mx.com.caldalor.account.controller

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import java.util.concurrent.Executors
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.helper.Tools

/**
 * Creates an account of the main API (through the older data helpers, [CandidatesModel.newAccount],
 * which also stores the new user's session) and says how it went, on the main thread.
 */
object AccountCreator {

    interface Callback {
        fun onAccountCreated()

        /** error: the service's answer, "JSONException", or a result code. */
        fun onAccountError(error: String)
    }

    class Creator {
        fun create(activity: Activity, callback: Callback, email: String, password: String, name: String, acceptTerms: String) {
            executor.execute {
                val answer = CandidatesModel.newAccount(email, password, name, acceptTerms, activity)
                Handler(Looper.getMainLooper()).post {
                    if (answer.isNullOrEmpty()) callback.onAccountCreated() else callback.onAccountError(answer)
                }
            }
        }
    }

    @JvmStatic
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches() && Tools.isValidEmail(email)

    /** The password rule of the service (see [Tools.isValidPassword]). */
    @JvmStatic
    fun isPasswordValid(password: String): Boolean = Tools.isValidPassword(password)

    private val executor = Executors.newSingleThreadExecutor()
}
