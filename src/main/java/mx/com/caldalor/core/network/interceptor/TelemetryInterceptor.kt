/*
 * Wraps each call in telemetry. Hosts containing the marker string bypass it. A GRPCClient span
 * named after the URL path is created, and a traceparent header is added to a rebuilt request. The
 * downstream call is timed, and a metric is sent synchronously. The span is sent later on an IO
 * coroutine. intercept logs the request, delegates to telemetry and then logs a peeked copy of the
 * body, so the caller still gets an unread response.
 */
package mx.com.caldalor.core.network.interceptor

import android.net.Uri
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.system.measureNanoTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mx.com.caldalor.core.network.otel.controller.GRPCClient
import mx.com.caldalor.core.network.otel.model.SpanParameters
import mx.com.caldalor.core.network.utils.Constant
import mx.com.caldalor.core.network.utils.Print
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

@Suppress("ktlint")
private const val TAG = "Telemetry"

@Suppress("ktlint")
private const val TAGR = "OkHttpRequest"

class TelemetryInterceptor: Interceptor {

    /**
     * While true, the call still runs but no metric or span is sent.
     */
    private var isTesting: Boolean = false

    /**
     * SupervisorJob keeps one failed span send from cancelling the scope for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Suppress("TooGenericExceptionCaught")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Print.d(TAGR, "request -> $request")

        // Matching hosts skip tracing, timing and body logging entirely.
        val isEngageBox = request.url.host.contains("surveymonkey")
        if (isEngageBox) return chain.proceed(request)

        val response: Response = telemetry(chain)
        val body: String = response.peekBody(Long.MAX_VALUE).string()
        Print.d(TAGR, "host -> ${request.url} response -> $body")
        return response
    }

    @Suppress("TooGenericExceptionCaught")
    private fun telemetry(chain: Interceptor.Chain): Response {

        val request: Request = chain.request()
        val client = GRPCClient.instance()

        val uri: Uri = Uri.parse(request.url.toString())
        val method = request.method.uppercase(Locale.US)
        val resource = uri.pathSegments.joinToString("/")
        val span = client.createSpan(resource)
        // When no span is created, both ids are null and no trace header is added.
        val traceId: String? = span?.spanContext?.traceId
        val spanId: String? = span?.spanContext?.spanId

        val parametersURL: MutableMap<String, Any> = mutableMapOf()
        uri.queryParameterNames.forEach {
            parametersURL[it] = uri.getQueryParameter(it) as Any
        }

        val origin = client.checkOriginJob(parametersURL)

        val spanURL: SpanParameters = SpanParameters(
            request.url.toString(),
            resource,
            method,
            origin
        )

        // Copying into a map keeps only the last value of a repeated header name.
        val headersMap: MutableMap<String, String> = mutableMapOf()
        for (header in request.headers) {
            headersMap[header.first] = header.second
        }
        // Propaga el contexto de la traza al servidor
        if (traceId != null && spanId != null) headersMap[Constant.TRACE_PARENT] = client.createHeader(traceId, spanId)

        // Only the headers differ from the incoming request; URL, method and body are reused.
        var newRequest: Request = Request.Builder()
            .url(request.url)
            .method(request.method, request.body)
            .headers(headersMap.toHeaders())
            .build()

        var response: Response
        // Timing covers only the downstream call, including attempts that end in IOException.
        val responseDuration = measureNanoTime {
            response = try {
                chain.proceed(newRequest)
            } catch (e: IOException) {
                Print.e(TAG, e.message, e.cause)
                // The exception becomes a 500 response with an empty body. It takes the failure
                // branch and is returned instead of being thrown.
                Response.Builder()
                    .request(newRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .code(HttpURLConnection.HTTP_INTERNAL_ERROR)
                    .message(e.message ?: "IOException")
                    .body("".toResponseBody())
                    .build()
            }
        }
        // Integer division truncates, so 1,999,999 ns reports as 1 ms.
        val durationInMillis = responseDuration / 1000000
        Print.v(TAG, "intervalTime -> ${responseDuration.toDuration(DurationUnit.NANOSECONDS)}")

        // Peeked so the failure span can read the body text inside the coroutine without consuming
        // the caller's stream.
        val responseBody = response.peekBody(Long.MAX_VALUE)
        // Codes 200 to 299 count as success. Every other code, including the synthetic 500, goes
        // to the failure branch.
        if (response.isSuccessful) {

            if (!isTesting) {

                try {
                    // The metric is sent on the calling thread before the span is launched.
                    client.sendMetricsRequest(spanURL.url, spanURL.method, "", durationInMillis)

                    // The catch below only covers the metric call and launching. Exceptions inside
                    // this coroutine body are not caught by it.
                    scope.launch {
                        val parameters = SpanParameters(
                            spanURL.url,
                            spanURL.resource,
                            spanURL.method,
                            statusCode = response.code,
                            jobOrigin = spanURL.jobOrigin
                        )
                        Print.v(TAG, "parameters -> $parameters")
                        client.sendingSpan(span, parameters)
                    }
                } catch (e: Exception) {
                    Print.e(TAG, e.message, e.cause)
                }

            }

        } else {

            if (!isTesting) {

                try {

                    // Failures pass the status code as text; successes pass "".
                    client.sendMetricsRequest(spanURL.url, spanURL.method, "${response.code}", durationInMillis)

                    // Unlike the success span, this one also carries the body text and the status
                    // message.
                    scope.launch {
                        val parameters = SpanParameters(
                            spanURL.url,
                            spanURL.resource,
                            spanURL.method,
                            response.code,
                            responseBody.string(),
                            response.message,
                            spanURL.jobOrigin
                        )
                        Print.v(TAG, "parameters -> $parameters")
                        client.sendingSpan(span, parameters)
                    }

                } catch (e: Exception) {
                    Print.e(TAG, e.message, e.cause)
                }

            }

        }

        // Returned whatever happened to the telemetry reporting.
        return response
    }

}
