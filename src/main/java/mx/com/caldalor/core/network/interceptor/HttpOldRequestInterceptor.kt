/*
 * Logs every request and, for hosts without the fixed marker in their name, the full response
 * body, returning the response unchanged.
 */
package mx.com.caldalor.core.network.interceptor

import mx.com.caldalor.core.network.utils.Print
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor de peticiones.
 * */
class HttpOldRequestInterceptor : Interceptor {

    /**
     * Intercepta la petición y registra la petición y su respuesta.
     * */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Print.d(TAG, "request -> $request")

        // Matching hosts skip body logging and get the downstream response directly.
        val isEngageBox = request.url.host.contains("surveymonkey")
        if (isEngageBox) return chain.proceed(request)

        val response = chain.proceed(request)
        // peekBody copies the body, so logging leaves the stream readable by the caller, and
        // Long.MAX_VALUE means no size cap.
        val body = response.peekBody(Long.MAX_VALUE)

        Print.d(TAG, "host -> ${request.url} response -> ${body.string()}")
        return response
    }

    @Suppress("ktlint")
    private companion object {
        private const val TAG = "OldHttpRequest"
    }
}
