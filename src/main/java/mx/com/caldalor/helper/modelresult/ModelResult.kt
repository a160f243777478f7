/*
 * Holds an operation outcome as a status code, message and untyped payload, defaulting to code OK
 * with an empty list; unavailableError builds one marked UNV.
 */
package mx.com.caldalor.helper.modelresult

import android.content.Context
import mx.com.caldalor.helper.Utils
import java.io.Serializable

open class ModelResult : Serializable {
    var resultCode = "OK"
    var resultMessage = ""
    private var mResult: Any = ArrayList<HashMap<String, Any>>()

    open val result: Any
        get() = mResult

    fun setResult(objects: Any) {
        mResult = objects
    }

    companion object {
        fun unavailableError(context: Context, genericErrorOcc: Int): ModelResult {
            val result = ModelResult()
            result.resultCode = "UNV"
            // Uses the generic error string resource when no UNV message is found.
            result.resultMessage = Utils.findResultMessage("UNV", context) ?: context.getString(genericErrorOcc)
            return result
        }
    }
}
