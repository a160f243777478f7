package mx.com.caldalor.core.network.okhttp

import com.google.gson.Gson
import mx.com.caldalor.core.network.interceptor.HttpOldRequestInterceptor
import okhttp3.OkHttpClient

class NetworkClient(@get:JvmName("client") val client: OkHttpClient, @get:JvmName("gson") val gson: Gson) {
    companion object {
        @Volatile
        private var instance: NetworkClient? = null

        fun instance() =
            instance ?: synchronized(this) {
                // Redirects are off, so a 3xx response comes back as is and its Location header
                // stays readable.
                instance ?: NetworkClient(
                    client = OkHttpClient().newBuilder()
                        .followRedirects(false)
                        .addInterceptor(HttpOldRequestInterceptor())
                        .build(),
                    gson = Gson(),
                ).also { instance = it }
            }
    }
}
