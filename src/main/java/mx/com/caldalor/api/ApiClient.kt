package mx.com.caldalor.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import java.io.IOException
import java.util.Properties
import java.util.concurrent.Executors
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

/** Told the outcome of an [ApiClient] look-up: the body (and version) on a 2xx answer, else the error. */
interface RequestListener {
    fun onRequestSuccess(result: SuccessResponse)
    fun onError(error: ErrorResponse)
}

/** A 2xx answer: its body and, for the version look-ups, the version that response.version holds. */
class SuccessResponse(val body: String, val version: String?)

/** A failed look-up: the service's error code and description (code "CNN" when it could not be reached). */
class ErrorResponse(val code: String, val description: String)

/**
 * The status and body of an answer ([ApiClient.get] and the older screens' look-ups); [status] is
 * "OK" for a 2xx answer, else "ERROR", and [data] what the look-up read from the body.
 */
class RequestResult @JvmOverloads constructor(private val statusCode: Int, private val body: String, val data: Any? = null) {
    val status: String get() = if (statusCode in 200..299) "OK" else "ERROR"
    fun statusCode(): Int = statusCode
    fun body(): String = body
}

/** Told the result of a look-up. */
fun interface ResultListener {
    fun onResult(result: RequestResult)
}

/**
 * The older screens' client of the main API (catalogs, legal documents), through the program's
 * [NetworkClient] and so the configured server. Calls run on a background thread; the
 * [RequestListener] methods are called on it, [ResponseListener.onResponse] on the main thread.
 * [properties] are the app's settings ([mx.com.caldalor.App.getProperties]).
 */
class ApiClient(private val context: Context? = null, private val properties: Properties? = null) {

    fun interface ResponseListener {
        fun onResponse(requestResult: RequestResult)
    }

    fun getCategories(listener: RequestListener) = lookUp("lookup/v1_0/category/", listener)

    fun getSubcategories(listener: RequestListener) = lookUp("lookup/v1_0/subcategory/", listener)

    fun getCategoriesVersion(listener: RequestListener) = lookUp("lookup/v1_0/version/category", listener)

    fun getSubcategoriesVersion(listener: RequestListener) = lookUp("lookup/v1_0/version/subcategory", listener)

    /** GET path + id + resource with the query given. */
    fun get(query: Map<String, String>, path: String, id: String, resource: String, listener: ResponseListener) {
        executor.execute {
            val result = call(query, path + id + resource)
            Handler(Looper.getMainLooper()).post { listener.onResponse(result) }
        }
    }

    private fun lookUp(path: String, listener: RequestListener) {
        executor.execute {
            val result = call(emptyMap(), path)
            if (result.statusCode() in 200..299) {
                listener.onRequestSuccess(SuccessResponse(result.body(), version(result.body())))
            } else {
                listener.onError(error(result))
            }
        }
    }

    private fun call(query: Map<String, String>, path: String): RequestResult = try {
        val network = NetworkClient.instance()
        network.client().newCall(RequestDto("GET", query = query, path = path).getSignedRequest()).execute().use {
            RequestResult(it.code, it.body?.string().orEmpty())
        }
    } catch (e: IOException) {
        RequestResult(0, "")
    }

    private fun version(body: String): String? = try {
        JsonParser.parseString(body).asJsonObject.getAsJsonObject("response")?.get("version")?.asString
    } catch (e: RuntimeException) {
        null
    }

    /** The first entry of the error envelope {"errors": [{"code", "description"}]}. */
    private fun error(result: RequestResult): ErrorResponse = try {
        val first = JsonParser.parseString(result.body()).asJsonObject.getAsJsonArray("errors")[0].asJsonObject
        ErrorResponse(first.get("code").asString, first.get("description")?.asString.orEmpty())
    } catch (e: RuntimeException) {
        ErrorResponse(if (result.statusCode() == 0) "CNN" else result.statusCode().toString(), "")
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()
    }
}
