package mx.com.caldalor.account.controller

import android.app.Activity
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.util.TreeMap
import java.util.concurrent.Executors
import mx.com.caldalor.helper.Tools
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.requests.Requests

/** Told the user's applications, or why they could not be read. */
interface AppliesListener {
    fun onError(errorCode: String, errorMessage: String)
    fun onSuccess(result: ModelResult)
}

/**
 * Reads the jobs the user applied to (mys/v2_0/job_application/) and gives the listener, on the
 * main thread, a [SuccessResult] whose data is their job ids.
 */
class AppliesService {
    fun fetch(activity: Activity, listener: AppliesListener, sinceId: String) {
        executor.execute {
            val args = TreeMap<String, String>()
            args["token"] = Tools.getUserToken(activity)
            args["countrows"] = "100"
            if (sinceId.isNotEmpty()) args["sinceid"] = sinceId
            val answer = Requests(activity).Get(args, "mys/v2_0/job_application/", "", "")
            val ids = try {
                JsonParser.parseString(answer.response).asJsonObject.getAsJsonObject("response")
                    ?.getAsJsonArray("job_apps")?.map { it.asJsonObject.get("jobid").asString }
            } catch (e: RuntimeException) {
                null
            }
            activity.runOnUiThread {
                when {
                    answer.statusCode == HttpURLConnection.HTTP_OK && ids != null -> listener.onSuccess(SuccessResult(ids))
                    // No applications yet.
                    answer.statusCode == HttpURLConnection.HTTP_NOT_FOUND -> listener.onSuccess(SuccessResult(emptyList<String>()))
                    else -> listener.onError(answer.statusCode.toString(), Tools.findResultMessage(answer.response, activity) ?: "")
                }
            }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}

/** The ids of the jobs the user applied to, kept in the "applies" preference (comma separated). */
object AppliesCache {
    @JvmStatic
    fun store(data: Any?) {
        val ids = (data as? List<*>)?.joinToString(",") ?: ""
        Utils.setPreference("applies", ids)
    }

    /** Forgets them, so they are read again next time. */
    @JvmStatic
    fun onError() {
        Utils.setPreference("applies", "")
    }
}
