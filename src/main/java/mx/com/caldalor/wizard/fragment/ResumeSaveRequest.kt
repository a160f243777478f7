package mx.com.caldalor.wizard.fragment

import android.app.Activity
import java.util.TreeMap
import java.util.concurrent.Executors
import mx.com.caldalor.api.ServiceResponse
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.helper.Tools
import mx.com.caldalor.requests.Requests
import mx.com.caldalor.resume20.Resume
import org.json.JSONObject

/** Why a save of the resume failed: the service's message. */
class ApiError(val message: String?)

/** Told how a save of the resume went: the resume as saved, or the error. */
interface SaveCallback {
    fun onSuccess(result: Resume?)
    fun onError(error: ApiError?)
}

/**
 * Sends an updater to the user's default resume (POST mys/v3_0/resume/{id}) and gives the
 * callback, on the main thread, the resume as the service returns it.
 */
class ResumeSaveRequest(private val callback: SaveCallback) {

    fun execute(activity: Activity?, updater: String) {
        val host = activity ?: return
        executor.execute {
            val args = TreeMap<String, String>()
            args["token"] = Tools.getUserToken(host)
            args["updater"] = updater
            val resumeId = CandidatesModel.getDefaultResumeId(Tools.getLoginId(host), host)
            val answer = Requests(host).Post(args, "mys/v3_0/resume/", resumeId.toString(), true)
            val resume = if (answer.statusCode in 200..299) {
                runCatching { Resume(JSONObject(answer.response).getJSONObject("response").getJSONObject("resume")) }.getOrNull()
            } else null
            host.runOnUiThread {
                if (resume != null) callback.onSuccess(resume)
                else callback.onError(ApiError(ServiceResponse.of(answer.statusCode, answer.response).message.ifEmpty { null }))
            }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
