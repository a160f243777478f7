/*
 * Requests a link on a background thread and keeps the redirect header when the server answers
 * 302. The URL is sanitized first. onPostExecute then hands the header and the task's action to
 * the bridge on the main thread. When nothing was captured, it passes EMPTY_VALUE and
 * DEFAULT_NUMBER_VALUE instead.
 */
package mx.com.caldalor.link.admin

import android.os.AsyncTask
import android.util.Log
import mx.com.caldalor.core.network.okhttp.httpResponse
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.requests.RequestResult
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder

class LinkConfirmTask(
    private var url :String,
    private val bridge :LinkPresenterBridge,
    private val action :Int
) :AsyncTask<Void, Void, RequestResult>(){

    private val logTag = "** ${LinkConfirmTask::class.java.simpleName}"

    override fun doInBackground(vararg params: Void?): RequestResult {

            val result = RequestResult()
            try {
                // A failure here, including one from sanitizeUri, is only logged, and the result
                // is returned with whatever was set before the throw.
                val response = httpResponse(sanitizeUri(url))
                result.statusCode = response.statusCode
                result.response = EMPTY_VALUE

                // Only a 302 fills the response. Any other status, such as 200 or 301, leaves it
                // empty, so the bridge is told there was an error.
                if (result.statusCode == HttpURLConnection.HTTP_MOVED_TEMP) result.response = response.header
            }catch (ex : Exception){
                Print.d(logTag,Log.getStackTraceString(ex))
            }
        return result
    }

    override fun onPostExecute(result: RequestResult?) {

        // A null result, a null response and an empty response all take the error path.
        if (result?.response == null || result.response!!.isEmpty()) {
            bridge.onChellResult(EMPTY_VALUE, DEFAULT_NUMBER_VALUE)
            return
        }

        bridge.onChellResult(result.response, action)
    }


    @Throws(UnsupportedEncodingException::class, URISyntaxException::class)
    internal fun sanitizeUri(url: String): String {
        // Decoding first avoids encoding twice. The decoder turns "+" into a space, and spaces
        // become %20, because URI rejects them. For example, "a%20b+c" gives "a%20b%20c".
        // Encoded "+", "&", "/" and "=" stay encoded, so query values keep their meaning.
        var fixedUri = URLDecoder.decode(url.replace(Regex("%(2[BbFf6]|3[Dd])"), "%25\$1"), "UTF-8")
        fixedUri = fixedUri.replace(" ", "%20")
        return URI(fixedUri).toString()
    }
}
