/*
 * Holds one lazily built OkHttpClient and Gson pair shared app-wide. Redirects are not followed,
 * so a 3xx reply reaches the caller with its Location header readable, as httpResponse needs.
 */
package mx.com.caldalor.core.network.okhttp

import com.google.gson.Gson
import mx.com.caldalor.core.network.interceptor.HttpOldRequestInterceptor
import mx.com.caldalor.core.network.interceptor.ServerInterceptor
import okhttp3.OkHttpClient

class NetworkClient(val client: OkHttpClient, val gson: Gson) {
    fun client() = client
    fun gson() = gson

    companion object {
        @Volatile
        private var instance: NetworkClient? = null

        fun instance() =
            instance ?: synchronized(this) {
                instance ?: NetworkClient(
                    client = OkHttpClient().newBuilder()
                        .followRedirects(false)
                        .addInterceptor(ServerInterceptor())
                        .addInterceptor(HttpOldRequestInterceptor())
                        .build(),
                    gson = Gson(),
                ).also { instance = it }
            }
    }
}
