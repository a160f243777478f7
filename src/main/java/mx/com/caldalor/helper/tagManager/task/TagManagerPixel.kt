/*
 * Sends one tracking event on a low-priority background thread, and the work runs only when the
 * caller calls start(). run() turns the body map into Base64-encoded JSON and adds the type, a
 * random UUID id and a UTC timestamp to form an events string. It passes this string and the
 * session id to httpGetRequest as URL-encoded query parameters and logs the result. Any exception
 * is logged, so the thread never fails outward.
 */
package mx.com.caldalor.helper.tagManager.task

import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import mx.com.caldalor.core.network.okhttp.httpGetRequest
import mx.com.caldalor.core.network.utils.Print
import java.net.URLEncoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

class TagManagerPixel(
    private val sessionID: String,
    private val type: String,
    private val body: Map<String, String>
): Thread() {
    private val logTag = "** ${this::class.java.simpleName}"

    init {
        // Minimum priority keeps this event sending from competing with more urgent threads.
        priority = MIN_PRIORITY
    }

    override fun run() {
        try {
            val json = Gson().toJson(body)
            // Base64.DEFAULT wraps lines, so the newlines are removed to keep the payload on one
            // line inside the events value.
            val base64 = Base64.encodeToString(json.toByteArray(), Base64.DEFAULT).replace("\n", "")
            // The timestamp is in UTC and has no zone suffix.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val dateString = dateFormat.format(Date())
            val id = UUID.randomUUID().toString()
            // The events value is a comma-separated list of key:value pairs, with the Base64
            // payload as the last one.
            val events = "type:$type,id:$id,timestamp:$dateString,tracking:$base64"
            val response = httpGetRequest(
                "https://pixel.example/",
                "a.png?sessionId=${URLEncoder.encode(sessionID, "UTF-8")}&events=${URLEncoder.encode(events, "UTF-8")}"
            )
            Print.d(logTag, "run: type: $type | status: $response")
        } catch (e: Exception) {
            // Failures are only logged as a stack trace, and nothing reports them back to the
            // caller.
            val result = Log.getStackTraceString(e)
            Print.d(logTag, result)
        }
    }
}
