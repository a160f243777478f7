package mx.com.caldalor.account.controller

import android.app.Activity
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.validation.MailValidationRepository
import mx.com.caldalor.core.data.validation.ValidationResult
import mx.com.caldalor.core.network.okhttp.NetworkClient

/**
 * Checks an e-mail address with the e-mail validation service (the program's
 * [MailValidationRepository]); a refused address is reported to the callback on the main thread
 * as a 400 whose first detail carries the corrected address, if the service gave one. An address
 * that cannot be checked is not reported.
 */
object EmailChecker {

    interface Callback {
        fun onEmailError(errorResponse: ErrorResponse)
    }

    @JvmStatic
    fun check(activity: Activity, email: String, callback: Callback) {
        if (email.isBlank()) return
        MainScope().launch {
            val result = try {
                MailValidationRepository(NetworkClient.instance(), Dispatchers.IO).validateEmail(email).first()
            } catch (e: Exception) {
                null
            }
            if (result is ValidationResult.Error && !activity.isFinishing) {
                val corrected = result.response.errors?.firstOrNull()?.correctValue
                callback.onEmailError(ErrorResponse(HttpURLConnection.HTTP_BAD_REQUEST, listOf(ErrorResponse.Detail(corrected))))
            }
        }
    }
}
