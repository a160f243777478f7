/*
 * Runs the job actions of a post-apply screen. share hands a link to the system chooser. favorite
 * and unfavorite send a POST or DELETE to the user's favorites path on one background thread
 * shared by every presenter. Back on the main thread they either run the listener's success
 * callback with the item's position or pass the status and message to onError.
 */
package mx.com.caldalor.notifications.ui

import android.app.Activity
import android.content.Intent
import java.util.concurrent.Executors
import mx.com.caldalor.R
import mx.com.caldalor.api.ServiceResponse
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.helper.Tools

/**
 * The job actions of the post-apply message screen: share a job's link (request code 2000) and
 * save or remove it as a favorite (mys/v3/accounts/{user}/favorites_jobs/), telling the listener
 * on the main thread.
 */
class ApplyPresenter(private val activity: Activity, private val listener: JobActionListener) {

    fun share(title: String, url: String) {
        val send = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, url)
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .setType("text/plain")
        // Request code SHARE_REQUEST (2000) lets the activity recognize the chooser's result when
        // it returns.
        activity.startActivityForResult(Intent.createChooser(send, activity.getString(R.string.job_ad_share)), SHARE_REQUEST)
    }

    /**
     * The job id goes in as a bare number: id 42 sends {"jobid":42}, while removal puts it in an
     * array, {"favjobid":[42]}.
     */
    fun favorite(item: JobItem) = call("POST", "{\"jobid\":${item.id}}") { listener.onFavoriteClick(item.position) }

    fun unfavorite(item: JobItem) = call("DELETE", "{\"favjobid\":[${item.id}]}") { listener.onRemoveFavorite(item.position) }

    private fun call(method: String, body: String, onDone: () -> Unit) {
        executor.execute {
            val answer = try {
                val request = RequestDto(
                    method = method,
                    query = mapOf("token" to Tools.getUserToken(activity)),
                    body = body,
                    path = "mys/v3/accounts/${Tools.getLoginId(activity)}/favorites_jobs/",
                ).getSignedRequest()
                NetworkClient.instance().client().newCall(request).execute().use { it.code to it.body?.string().orEmpty() }
            } catch (e: Exception) {
                // A failed call becomes status 0 with an empty body, so ServiceResponse.of decides
                // which error the listener hears.
                0 to ""
            }
            val response = ServiceResponse.of(answer.first, answer.second)
            activity.runOnUiThread {
                // A finishing activity gets no callback, so a late answer does not reach a closing
                // screen.
                if (activity.isFinishing) return@runOnUiThread
                if (response.status == "OK") onDone() else listener.onError(response.status, response.message)
            }
        }
    }

    private companion object {
        const val SHARE_REQUEST = 2000
        val executor = Executors.newSingleThreadExecutor()
    }
}
