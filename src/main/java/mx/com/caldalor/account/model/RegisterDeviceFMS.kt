/*
 * Registers a Firebase messaging token with the server from outside dependency injection. It
 * builds the generated factories by hand, wrapping the application context, an HTTP client, Gson
 * and an IO dispatcher in Providers. These are handed to a fresh repository on each registerDevice
 * call, and results come back through the callback.
 */
package mx.com.caldalor.account.model

import android.content.Context
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import mx.com.caldalor.App
import mx.com.caldalor.core.data.optionmenu.OptionMenuRepositoryImpl_Factory
import mx.com.caldalor.core.data.optionmenu.OptionMenuResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.candidate.LocalDataModule_ProvideLocalDataFactory
import mx.com.caldalor.core.network.di.DispatchersModule_ProvidesIODispatcherFactory
import mx.com.caldalor.core.network.di.OkHttpModule_OkHttpClientBuilder_Factory
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.NetworkClient_Factory
import mx.com.caldalor.helper.notifications.OCCFirebaseMessagingService
import okhttp3.OkHttpClient

class RegisterDeviceFMS {

    private val contextProvider = Provider<Context> { App.appContext }

    private val localData = LocalDataModule_ProvideLocalDataFactory.create(contextProvider)

    private val okHttpClient = OkHttpModule_OkHttpClientBuilder_Factory.create()

    /**
     * Each get builds a new OkHttpClient from the builder factory.
     */
    private val okHttpProvider = Provider<OkHttpClient> { okHttpClient.get(false).build() }

    private val gsonProvider = Provider<Gson> { Gson() }

    private val networkClient = NetworkClient_Factory.create(okHttpProvider, gsonProvider)

    private val dispatcher = DispatchersModule_ProvidesIODispatcherFactory.create()

    /**
     * These wrappers defer the factory get calls until the repository asks for each dependency.
     */
    private val localDataProvider = Provider<LocalData> { localData.get() }

    private val networkProvider = Provider<NetworkClient> { networkClient.get() }

    private val dispatcherProvider = Provider<CoroutineDispatcher> { dispatcher.get() }

    /**
     * Method that send a registered device to server.
     **/
    suspend fun registerDevice(tokenFMS: String, callback: (String) -> Unit = {}) {
        // registerDevice suspends until the repository's flow completes, and every emission
        // triggers one callback.
        OptionMenuRepositoryImpl_Factory(localDataProvider, networkProvider, dispatcherProvider)
            .get().registerDevice(tokenFMS).collect {
                when (it) {
                    is OptionMenuResult.Success -> {
                        callback("OK")
                    }
                    is OptionMenuResult.Error -> {
                        // On failure the token is unregistered before the callback receives the
                        // server's error description.
                        OCCFirebaseMessagingService.fcmUnregister()
                        callback(it.error.description)
                    }
                }

        }
    }



}
