/*
 * Sends one tracking event from a low-priority background thread. run serializes the body map to
 * JSON and Base64-encodes it, then joins it with the type, a random id and a UTC timestamp into
 * one events string. It URL-encodes the session id and events as query parameters for
 * httpGetRequest and logs the returned status.
 */
package mx.com.caldalor.utils.tagManager.task

import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import mx.com.caldalor.core.network.okhttp.httpGetRequest
import mx.com.caldalor.core.network.utils.Print
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

class TagManagerPixel(
    private val sessionID: String,
    private val type: String,
    private val body: Map<String, String>
) : Thread() {

    init {
        this.priority = MIN_PRIORITY
    }

    override fun run() {
        try {
            val bodyString = Gson().toJson(body)
            val bodyBytes = bodyString.toByteArray()
            // Base64.DEFAULT wraps long output across lines, so the newlines are removed to keep
            // tracking one unbroken value.
            val tracking = Base64.encodeToString(bodyBytes, Base64.DEFAULT).replace("\n", "")
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val timeStamp: String = dateFormat.format(Date())
            val uid: String = UUID.randomUUID().toString()
            val events: String =
                "type:$type,id:$uid,timestamp:$timeStamp,tracking:$tracking"

            val status = httpGetRequest(
                "https://tracking.example/",
                "a.png?sessionId=${URLEncoder.encode(sessionID, "UTF-8")}&events=${URLEncoder.encode(events, "UTF-8")}"
            )
            Print.d(TAG, "run: type: $type | status: $status")
        } catch (e: Exception) {
            val stackTrace = Log.getStackTraceString(e)
            Print.d(TAG, stackTrace)
        }
    }

    private companion object {
        private const val TAG = "AWSTracking"
    }
}
