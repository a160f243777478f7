package mx.com.caldalor.notifications.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.TreeMap
import java.util.concurrent.Executors
import mx.com.caldalor.api.ServiceResponse
import mx.com.caldalor.requests.Requests
import org.json.JSONArray

/**
 * Deletes messages that were read (DELETE sum/v2_0/message/) and tells the listener, on the main
 * thread, that the screen can close with its data, or the error.
 */
class ApplyService(private val context: Context, private val listener: JobActionListener) {

    fun send(messages: List<NotificationDetail>, token: String, deviceId: String) {
        executor.execute {
            val args = TreeMap<String, String>()
            args["token"] = token
            args["deviceuniqueid"] = deviceId
            args["messages"] = JSONArray(messages.map { it.id }).toString()
            val answer = Requests(context).Delete(args, "sum/v2_0/message/", "")
            val response = ServiceResponse.of(answer.statusCode, answer.response)
            Handler(Looper.getMainLooper()).post {
                if (response.status == "OK") listener.onFinishWithData() else listener.onError(response.status, response.message)
            }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
