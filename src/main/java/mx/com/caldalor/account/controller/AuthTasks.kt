package mx.com.caldalor.account.controller

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.widget.Toast
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import mx.com.caldalor.R
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.helper.Tools
import mx.com.caldalor.helper.modelresult.ModelResult

/** The sign-in tasks of the login screen, through the older data helpers ([CandidatesModel]). */
object AuthTasks {

    /** The login screen as its tasks see it. */
    interface LoginView {
        fun onLoginSucceeded(result: ModelResult)

        /** response: the service's answer, "JSONException", "recruiter" or a result code. */
        fun onLoginFailed(response: String)
        fun onLoginError(error: ErrorResult)
        fun showLoginForm()
    }

    /**
     * Signs in with e-mail and password (or a social token, or a stored user token): the four
     * parameters in that order. Success stores the session ([CandidatesModel.registerCandidate]).
     */
    class LoginTask(context: Context, view: LoginView) : AsyncTask<String, Void, String>() {
        private val context = context.applicationContext
        private val view = WeakReference(view)

        override fun doInBackground(vararg params: String): String {
            val email = params.getOrElse(0) { "" }
            val password = params.getOrElse(1) { "" }
            val socialToken = params.getOrElse(2) { "" }
            val userToken = params.getOrElse(3) { "" }
            return CandidatesModel.registerCandidate(email, password, socialToken, userToken, context) ?: ""
        }

        override fun onPostExecute(result: String) {
            val loginView = view.get() ?: return
            if (result.isEmpty()) loginView.onLoginSucceeded(ModelResult()) else loginView.onLoginFailed(result)
        }
    }

    /** Sends the e-mail to recover the password of an account (its e-mail or user). */
    class RecoverTask(activity: Activity) {
        private val activity = WeakReference(activity)

        fun start(email: String) {
            val context = activity.get()?.applicationContext ?: return
            executor.execute {
                val error = CandidatesModel.recoverPassword(email, context)
                activity.get()?.runOnUiThread {
                    val host = activity.get() ?: return@runOnUiThread
                    val message = if (error.isNullOrEmpty()) host.getString(R.string.Login_RecoverSuccessMail) else Tools.findError_Mys(error, host)
                    Toast.makeText(host, message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private val executor = Executors.newSingleThreadExecutor()
}
