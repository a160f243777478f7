package mx.com.caldalor.core.network.okhttp

import mx.com.caldalor.core.network.sources.EndPoints
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One call to a server. [url], [path] and [id] are joined in that order; a result without a scheme
 * is relative to the main API ([EndPoints.BASE_URL]). [query] fills the query string in the map's
 * own order (callers pass sorted maps where the order matters), null values left out. [headers]
 * become HTTP headers. The body is [file] (raw bytes), else [form] (form-encoded), else [body]
 * (JSON); GET and HEAD carry none.
 */
class RequestDto(
    val method: String = "GET",
    val query: Map<String, Any?> = emptyMap(),
    val body: String? = null,
    val form: Map<String, Any?>? = null,
    val url: String = "",
    val path: String = "",
    val id: String = "",
    val headers: Map<String, Any?> = emptyMap(),
    val file: ByteArray? = null,
)

private val JSON = "application/json; charset=utf-8".toMediaType()
private val OCTET_STREAM = "application/octet-stream".toMediaType()

private fun RequestDto.httpUrl(): HttpUrl {
    val target = url + path + id
    val absolute = target.startsWith("http://") || target.startsWith("https://")
    return (if (absolute) target else EndPoints.BASE_URL + target.removePrefix("/"))
        .toHttpUrl()
        .newBuilder()
        .apply { query.forEach { (key, value) -> if (value != null) addQueryParameter(key, value.toString()) } }
        .build()
}

private fun RequestDto.requestBody(): RequestBody? {
    val verb = method.uppercase()
    if (verb == "GET" || verb == "HEAD") return null
    return when {
        file != null -> file.toRequestBody(OCTET_STREAM)
        form != null -> FormBody.Builder()
            .apply { form.forEach { (key, value) -> if (value != null) add(key, value.toString()) } }
            .build()
        !body.isNullOrEmpty() -> body.toRequestBody(JSON)
        // POST, PUT and PATCH need a body, even an empty one.
        verb == "DELETE" -> null
        else -> ByteArray(0).toRequestBody(null)
    }
}

/**
 * The request as it is, with no signature.
 */
fun getOpenRequest(requestDto: RequestDto): Request = with(requestDto) {
    Request.Builder()
        .url(httpUrl())
        .headers(
            Headers.Builder()
                // Updaters travel in headers and may hold accented letters.
                .apply { headers.forEach { (key, value) -> if (value != null) addUnsafeNonAscii(key, value.toString()) } }
                .build(),
        )
        .method(method.uppercase(), requestBody())
        .build()
}

/**
 * The request with a "Date" header (GMT, from [DateFormatWS]) and a "Signature" header: the
 * lowercase-hex SHA-256 ([Cipher]) of the method, the path with its query and that date, one a line.
 * [useV2] is for services outside the main API: their signature covers the whole URL, host
 * included.
 */
fun getSignedRequest(requestDto: RequestDto, useV2: Boolean = false): Request {
    val request = getOpenRequest(requestDto)
    val date = DateFormatWS.instance().let { "${it.getDateWithFormat()} ${it.getTimeZoneId()}" }
    val target = if (useV2) request.url.toString() else {
        request.url.encodedPath + (request.url.encodedQuery?.let { "?$it" } ?: "")
    }
    val cipher = Cipher.getInstance()
    // One MessageDigest serves every thread, so its use is serialized.
    val signature = synchronized(cipher) { cipher.encryption("${request.method}\n$target\n$date") }
    return request.newBuilder()
        .header("Date", date)
        .header("Signature", signature)
        .build()
}

@JvmName("signedRequest")
fun RequestDto.getSignedRequest(useV2: Boolean = false): Request = getSignedRequest(this, useV2)
