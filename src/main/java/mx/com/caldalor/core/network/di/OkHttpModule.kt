/*
 * Builds the HTTP stack. OkHttpClientBuilder makes an OkHttp client with the server and telemetry
 * interceptors and fixed timeouts. RetrofitBuilder wraps a non-redirecting client in a Retrofit
 * service. The provider functions hand out network clients and the Kratos service. Callers supply
 * the two factory interfaces, which decide how builders are made; the providers only choose the
 * redirect flag or the base URL.
 */
package mx.com.caldalor.core.network.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import mx.com.caldalor.core.network.interceptor.ServerInterceptor
import mx.com.caldalor.core.network.interceptor.TelemetryInterceptor
import mx.com.caldalor.core.network.kratos.KratosClient
import mx.com.caldalor.core.network.kratos.KratosService
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.NetworkClientRedirect
import mx.com.caldalor.core.network.utils.Constant
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object OkHttpModule {

    interface OkHttpClientFactory {
        fun create(isRedirect: Boolean) : OkHttpClientBuilder
    }
    /**
     * isRedirect turns following of both plain and HTTP-to-HTTPS redirects on or off. Interceptors
     * run in the order they are added, ServerInterceptor first.
     */
    open class OkHttpClientBuilder(val isRedirect: Boolean) {
        fun build(): OkHttpClient {
            // Connect, read and write timeouts all use Constant.TIMEOUT, read as milliseconds.
            return OkHttpClient.Builder()
                .addInterceptor(ServerInterceptor())
                .addInterceptor(TelemetryInterceptor())
                .followRedirects(isRedirect)
                .followSslRedirects(isRedirect)
                .connectTimeout(Constant.TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(Constant.TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .writeTimeout(Constant.TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .build()
        }
    }

    interface RetrofitFactory {
        fun create(baseUrl: String): RetrofitBuilder
    }
    open class RetrofitBuilder(val baseUrl: String, val okHttpClientFactory: OkHttpClientFactory) {
        /**
         * Inline and reified so that T's class can be passed to Retrofit.create. Lenient Gson
         * accepts loosely formed JSON, and the client is always built with redirects off.
         */
        inline fun <reified T> build(): T {
            val gson = GsonBuilder().setLenient().create()
            return Retrofit.Builder()
                .client(okHttpClientFactory.create(false).build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(T::class.java)
        }
    }

    fun provideGson() : Gson {
        return Gson()
    }

    /**
     * Each call builds a new OkHttp client and a new Gson.
     */
    fun provideNetworkClient(okHttpClientFactory: OkHttpClientFactory): NetworkClient {
        return NetworkClient(okHttpClientFactory
            .create(isRedirect = false)
            .build(), provideGson())
    }

    fun provideNetworkClientRedirect(okHttpClientFactory: OkHttpClientFactory): NetworkClientRedirect {
        return NetworkClientRedirect(okHttpClientFactory
            .create(isRedirect = true)
            .build(), provideGson())
    }

    fun provideKratosService(retrofitFactory: RetrofitFactory): KratosService {
        return retrofitFactory
            .create(baseUrl = "https://www.jobsite.example")
            .build()
    }

    fun provideKratosClient(kratosService: KratosService): KratosClient {
        return KratosClient(kratosService)
    }
}
