/*
 * Runs on one shared thread. It looks up the default resume id for the login id, then fetches that
 * resume with the token and version as query parameters. It pulls the contact phone out of the
 * answer and posts a RequestResult to the main thread. The status and raw body are always passed
 * on. The data is a Resume only when a phone was found, and null otherwise.
 */
package mx.com.caldalor.job.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import java.util.TreeMap
import java.util.concurrent.Executors
import mx.com.caldalor.api.RequestResult
import mx.com.caldalor.api.ResultListener
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.helper.Tools
import mx.com.caldalor.requests.Requests

/**
 * Reads the user's resume (GET mys/v3_0/resume/{resumeId}) for the fraud report and gives the
 * listener, on the main thread, a result whose data is the [Resume] with its contact phone.
 */
class Serializer {

    fun request(context: Context, token: String, version: String, listener: ResultListener) {
        executor.execute {
            val args = TreeMap<String, String>()
            args["token"] = token
            args["version"] = version
            val resumeId = CandidatesModel.getDefaultResumeId(Tools.getLoginId(context), context)
            val answer = Requests(context).Get(args, "mys/v3_0/resume/", resumeId.toString(), "")
            val phone = try {
                val response = JsonParser.parseString(answer.response).asJsonObject.getAsJsonObject("response")
                // Answers both with and without a "resume" wrapper are read.
                val resume = response.getAsJsonObject("resume") ?: response
                resume.getAsJsonObject("personalinformation")?.get("contactchannelvalue1")?.asString
            } catch (e: RuntimeException) {
                // Any answer that is not parseable or has an unexpected shape gives no phone, and
                // the call is not failed.
                null
            }
            val result = RequestResult(answer.statusCode, answer.response, phone?.let { Resume(it) })
            Handler(Looper.getMainLooper()).post { listener.onResult(result) }
        }
    }

    private companion object {
        /**
         * Shared by every Serializer, so resume requests run one at a time.
         */
        val executor = Executors.newSingleThreadExecutor()
    }
}
