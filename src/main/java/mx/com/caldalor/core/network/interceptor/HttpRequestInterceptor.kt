/*
 * An OkHttp interceptor that logs every outgoing request and, for hosts other than the survey one,
 * the full response body, then returns the response unchanged.
 */
package mx.com.caldalor.core.network.interceptor

import mx.com.caldalor.core.network.utils.Print

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpRequestInterceptor : Interceptor {

    private companion object {
        private const val TAG = "OkHttpRequest"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        Print.d(TAG, "request -> $request")
        // Survey requests are passed through without logging the response
        if (!request.url.host.contains("surveymonkey")) {

            val response = chain.proceed(request)
            // peekBody copies the body without consuming it, so the caller can still read the
            // response, and Long.MAX_VALUE removes the size cap on the copy.
            val responseBody: String = response.peekBody(Long.MAX_VALUE).string()

            Print.d(
                TAG,
                "host -> ${request.url} response -> $responseBody"
            )
            return response
        }
        return chain.proceed(request)
    }
}
