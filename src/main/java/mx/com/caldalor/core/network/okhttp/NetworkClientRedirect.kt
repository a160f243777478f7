/*
 * Holds a second shared OkHttpClient and Gson pair. Unlike NetworkClient, it keeps OkHttp's
 * default of following redirects, so callers see the final reply's status. Both interceptors run
 * in the same order as in NetworkClient, and connect, read and write each get Constant.TIMEOUT
 * milliseconds.
 */
package mx.com.caldalor.core.network.okhttp

import com.google.gson.Gson
import mx.com.caldalor.core.network.interceptor.HttpOldRequestInterceptor
import mx.com.caldalor.core.network.interceptor.ServerInterceptor
import mx.com.caldalor.core.network.utils.Constant
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class NetworkClientRedirect(val client: OkHttpClient, val gson: Gson) {
    fun client() = client
    fun gson() = gson

    companion object {
        @Volatile
        private var instance: NetworkClientRedirect? = null

        fun instance() =
            instance ?: synchronized(this) {
                instance ?: NetworkClientRedirect(
                    client = OkHttpClient.Builder()
                        .addInterceptor(ServerInterceptor())
                        .addInterceptor(HttpOldRequestInterceptor())
                        .connectTimeout(
                            Constant.TIMEOUT.toLong(),
                            TimeUnit.MILLISECONDS,
                        )
                        .readTimeout(
                            Constant.TIMEOUT.toLong(),
                            TimeUnit.MILLISECONDS,
                        )
                        .writeTimeout(
                            Constant.TIMEOUT.toLong(),
                            TimeUnit.MILLISECONDS,
                        )
                        .build(),
                    gson = Gson(),
                ).also { instance = it }
            }
    }
}
