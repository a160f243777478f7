/*
 * Turns a raw server response body into a user-facing error string, and can show it in a dialog.
 * findErrorMys parses the JSON and takes the code of the first entry in its errors array. It maps
 * that code to a string resource through the messages table, then lets validateCodes handle the
 * codes that end the session or the app version. getMessage finally decides whether the text is
 * shown in an alert or returned. The MYS-50 entry is resolved once, while the object is built,
 * from account flags, or from the response itself when isTest is set.
 */
package mx.com.caldalor.utilities

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.account.AccountData
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.ValidateVersion
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class ErrorMessagesMYS(private val mys: String?, private val context: Context, private val isTest: Boolean = false) {

    /**
     * Several codes share one string: MYS-1 and MYS-11 use MYS_0, MYS-3 uses MYS_2, and MYS-10 and
     * MYS-88 use MYS_9. Codes absent here, such as MYS-7, fall back to MYS_0 in parseErrorMys.
     * Because this is a property initializer, checkMys50Error runs during construction, and
     * outside tests that call blocks on the preferences data store.
     */
    private var messages: Map<String, Int> = mapOf(
        "MYS-0"  to R.string.MYS_0,
        "MYS-1"  to R.string.MYS_0,
        "MYS-2"  to R.string.MYS_2,
        "MYS-3"  to R.string.MYS_2,
        "MYS-4"  to R.string.MYS_4,
        "MYS-5"  to R.string.MYS_5,
        "MYS-6"  to R.string.MYS_6,
        "MYS-8"  to R.string.MYS_8,
        "MYS-9"  to R.string.MYS_9,
        "MYS-10" to R.string.MYS_9,
        "MYS-11" to R.string.MYS_0,
        "MYS-12" to R.string.MYS_12,
        "MYS-13" to R.string.MYS_13,
        "MYS-16" to R.string.MYS_16,
        "MYS-17" to R.string.MYS_17,
        "MYS-18" to R.string.MYS_18,
        "MYS-19" to R.string.MYS_19,
        "MYS-20" to R.string.MYS_20,
        "MYS-21" to R.string.MYS_21,
        "MYS-22" to R.string.MYS_22,
        "MYS-23" to R.string.MYS_23,
        "MYS-24" to R.string.MYS_24,
        "MYS-25" to R.string.MYS_25,
        "MYS-26" to R.string.MYS_26,
        "MYS-27" to R.string.MYS_27,
        "MYS-28" to R.string.MYS_28,
        "MYS-29" to R.string.MYS_29,
        "MYS-30" to R.string.MYS_30,
        "MYS-31" to R.string.MYS_31,
        "MYS-32" to R.string.MYS_32,
        "MYS-33" to R.string.MYS_33,
        "MYS-34" to R.string.MYS_34,
        "MYS-35" to R.string.MYS_35,
        "MYS-36" to R.string.MYS_36,
        "MYS-37" to R.string.MYS_37,
        "MYS-40" to R.string.MYS_40,
        "MYS-41" to R.string.MYS_41,
        "MYS-50" to checkMys50Error(),
        "MYS-65" to R.string.MYS_65,
        "MYS-66" to R.string.MYS_66,
        "MYS-67" to R.string.MYS_65,
        "MYS-68" to R.string.MYS_68,
        "MYS-88" to R.string.MYS_9
    )

    /**
     * Terms not yet accepted outranks the email and token flags. A JSONException on the test path
     * yields the generic MYS_0.
     */
    private fun checkMys50Error(): Int {
        return try {
            if (isTest) {
                simulateResponse()
            } else {
                val newAccountToken: Boolean = AccountData(context).newAccountToken
                val validEmail: Boolean = AccountData(context).validEmail
                val termsAndConditionAccepted =
                    runBlocking { App.dataStorePreferences.termsAndConditionsAccepted.first() }

                return if (!termsAndConditionAccepted) {
                    R.string.ERROR_MYS_TYP
                } else {
                    getErrorMessage(validEmail, newAccountToken)
                }
            }
        } catch (e: JSONException) {
            Print.e(ErrorMessagesMYS::class.java.simpleName, e.message, e.cause)
            R.string.MYS_0
        }
    }

    fun findErrorMys(showAlert: Boolean = true): String {
        var message = ""
        try {
            // Input that is not valid JSON, or that has no errors array, ends in the JSONException
            // branch. JSON that parses to something other than an object ends in the
            // ClassCastException branch, and the raw response text becomes the message.
            val jsonObject: JSONObject = JSONTokener(mys ?: "").nextValue() as JSONObject
            val json: JSONArray = jsonObject.getJSONArray("errors")
            // Only the first error is read. An empty array leaves message empty, and getMessage
            // turns that into the MYS_0 text.
            if (json.length() > 0) {
                val errorCode = json.getJSONObject(0).getString("code")
                if (errorCode == "MYS-68") { // returned as the raw code, not as a message
                    return errorCode
                }
                val errorMessage = parseErrorMys(errorCode)
                message = validateCodes(errorCode, showAlert, errorMessage)
            }
        } catch (e: JSONException) {
            Print.e(ErrorMessagesMYS::class.java.simpleName, e.message, e.cause)
            message = context.getString(R.string.NetworkFailure) + "\n"
        } catch (e: ClassCastException) {
            Print.e(ErrorMessagesMYS::class.java.simpleName, e.message, e.cause)
            if (mys != null) {
                message = mys
            }
        }
        return getMessage(message, showAlert)
    }

    /**
     * An unknown code such as XYZ gives the MYS_0 text, and every result ends with a newline.
     */
    fun parseErrorMys(errorCode: String): String {
        val message = messages[errorCode] ?: R.string.MYS_0
        return context.getString(message) + "\n"
    }

    /**
     * When validEmail is false, a new token gives ERROR_MYS_VAL and no new token gives
     * error_mys_liquid. When validEmail is true, a new token gives ERROR_MYS_NEW_ACCOUNT,
     * otherwise the result is MYS_0.
     */
    private fun getErrorMessage(validEmail: Boolean, newAccountToken: Boolean): Int {
        return if (!validEmail && newAccountToken) {
            R.string.ERROR_MYS_VAL
        } else if (!validEmail && !newAccountToken) {
            R.string.error_mys_liquid
        } else if (newAccountToken) {
            R.string.ERROR_MYS_NEW_ACCOUNT
        } else {
            R.string.MYS_0
        }
    }

    /**
     * "out" comes from validateCodes when a dialog has already taken over, so an empty string is
     * returned. "SCC" passes through even when showAlert is set. Any other text is shown with
     * Utils.msgBox and replaced by an empty string.
     */
    private fun getMessage(message: String, showAlert: Boolean): String {
        return if (message != "out") {
            if (message.isEmpty()) {
                context.getString(R.string.MYS_0) + "\n"
            } else {
                when {
                    message == ("SCC") -> {
                        message
                    }
                    showAlert -> {
                        Utils.msgBox(message, context)
                        ""
                    }
                    else -> {
                        message
                    }
                }
            }
        } else {
            ""
        }
    }

    /**
     * Reads the same three flags from response.user_profile in mys, so tests can steer the MYS-50
     * choice without account storage. A body that lacks any of those keys throws JSONException and
     * gives MYS_0.
     */
    private fun simulateResponse(): Int {
        return try {
            val responseObject: JSONObject? = if (isJsonValid(mys!!)) {
                JSONTokener(mys).nextValue() as JSONObject
            } else null

            if (responseObject != null && (mys.contains("user_profile"))) {
                val values: JSONObject = responseObject.getJSONObject("response").getJSONObject("user_profile")
                val validEmail: Boolean = values.getBoolean("validemail")
                val newAccountToken: Boolean = values.getBoolean("newaccounttoken")
                val termsAndConditionAccepted: Boolean = values.getBoolean("termsandconditions")
                if (!termsAndConditionAccepted) {
                    R.string.ERROR_MYS_TYP
                } else {
                    getErrorMessage(validEmail, newAccountToken)
                }
            } else {
                R.string.MYS_0
            }
        } catch (e: JSONException) {
            Print.e(ErrorMessagesMYS::class.java.simpleName, e.message, e.cause)
            R.string.MYS_0
        }
    }

    private fun isJsonValid(json: String): Boolean = try {
        JSONTokener(json).nextValue() is JSONObject
    } catch (e: JSONException) {
        false
    }

    /**
     * Example: MYS-2 with showAlert set opens the expire-session dialog and returns "out", so
     * findErrorMys returns an empty string. With showAlert unset, no dialog appears, but the
     * result is still empty.
     */
    private fun validateCodes(errorCode: String, showAlert: Boolean, message: String): String {
        return if (errorCode == "403-1") {
            if (showAlert) {
                // The cast needs context to be an Activity whenever 403-1 arrives with showAlert
                // set.
                ValidateVersion.sunSet(context, context as Activity)
            }
            "out"
        } else if (errorCode == "MYS-2" || errorCode == "MYS-3") {
            if (showAlert) {
                AlertDialog.expireSession(context, message)
            }
            "out"
        } else if (errorCode == "PXYS-4") {
            // PXYS-4 is not in the messages table, so its text is supplied here instead of the
            // MYS_0 fallback.
            context.getString(R.string.PXYS_4) + "\n"
        } else {
            message
        }
    }
}
