package mx.com.caldalor.core.network.interceptor

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the server that the system property [PROPERTY] names ("http://host:port"
 * or "host:port"), keeping its path and query, so that runs and tests reach a local server. The
 * host the code named goes along in "X-Forwarded-Host". Without the property, requests go where
 * the code sends them.
 */
class ServerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty(PROPERTY)
            ?.let { if (it.contains("://")) it else "http://$it" }
            ?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(server.scheme)
            .host(server.host)
            .port(server.port)
            .build()
        return chain.proceed(
            request.newBuilder()
                .url(url)
                .header("X-Forwarded-Host", request.url.host)
                .build(),
        )
    }

    companion object {
        const val PROPERTY = "mx.com.caldalor.server"
    }
}
