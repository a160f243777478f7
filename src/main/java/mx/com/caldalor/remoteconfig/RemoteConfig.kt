/*
 * Wraps Firebase Remote Config so callers can read one typed parameter after the latest values are
 * fetched and activated. Callers can get the value through a callback, by blocking, or by
 * suspending. The typed getter is chosen from the runtime type of the default value. That default
 * comes back when the fetch fails or the type is not Boolean, String, Long or Double. Construction
 * installs the XML defaults and a 5-second fetch interval. Two further methods subscribe to
 * real-time updates and activate each pushed change before reporting it.
 */
package mx.com.caldalor.remoteconfig

import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.tasks.await
import mx.com.caldalor.core.network.utils.Print

class RemoteConfig {

    /**
     * Created on first access, which the init block forces during construction.
     */
    val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig
    }

    /**
     * Must stay declared above init, because property initializers and init run in source order
     * and init reads this value.
     */
    private val configSettings = remoteConfigSettings {
        // Fetches within 5 seconds of the last one reuse the cached values instead of contacting
        // the server.
        minimumFetchIntervalInSeconds = 5
    }

    init {
        // Neither call is awaited, so both finish in the background after the constructor returns.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * Returns at once; the callback runs later with the fetched value or with defaultValue.
     */
    fun <T> fetchValue(key: String, defaultValue: T, function: (T?) -> Unit) {
        try {
            remoteConfig.fetchAndActivate().addOnCompleteListener { fetchResult ->
                if (fetchResult.isSuccessful) {
                    // Dispatches on the runtime type of defaultValue. An Int default such as 0 is
                    // not Long, so it falls to else and comes back unchanged.
                    when (defaultValue) {
                        is Boolean -> {
                            function(getBoolean(key) as T?)
                        }
                        is String -> {
                            function(getString(key) as T?)
                        }
                        is Long -> {
                            function(getLong(key) as T?)
                        }
                        is Double -> {
                            function(getDouble(key) as T?)
                        }
                        else -> function(defaultValue)
                    }
                } else {
                    function(defaultValue)
                }
            }
        } catch (error: Exception) {
            // Reached only if starting the fetch throws; a failed fetch arrives as an unsuccessful
            // task instead.
            function(defaultValue)
        }
    }

    fun <T> fetchValue(key: String, defaultValue: T): T {
        // Keeps defaultValue if the fetch fails or cannot be waited for, e.g. on the main
        // thread.
        var result = defaultValue
        try {
            // await throws when the fetch fails, so only a completed fetch reads the value.
            Tasks.await(remoteConfig.fetchAndActivate())
            result = when (defaultValue) {
                is Boolean -> {
                    getBoolean(key) as T
                }
                is String -> {
                    getString(key) as T
                }
                is Long -> {
                    getLong(key) as T
                }
                is Double -> {
                    getDouble(key) as T
                }
                else -> defaultValue
            }
        } catch (error: Exception) {
            result = defaultValue
        }
        return result
    }

    /**
     * Suspends until the fetch completes and the callback has run.
     */
    suspend fun <T> fetchValueAsync(key: String, defaultValue: T, function: (T?) -> Unit) {
        try {
            // continueWith runs the block as a follow-up task, and await suspends until that task
            // has finished.
            remoteConfig.fetchAndActivate().continueWith { fetchResult ->
                if (fetchResult.isSuccessful) {
                    when (defaultValue) {
                        is Boolean -> {
                            function(getBoolean(key) as T?)
                        }
                        is String -> {
                            function(getString(key) as T?)
                        }
                        is Long -> {
                            function(getLong(key) as T?)
                        }
                        is Double -> {
                            function(getDouble(key) as T?)
                        }
                        else -> function(defaultValue)
                    }
                } else {
                    function(defaultValue)
                }
            }.await()
        } catch (error: Exception) {
            // Reached if starting the fetch throws, or if the block throws, because await rethrows
            // that exception.
            function(defaultValue)
        }
    }

    /**
     * Reads the active value, which reflects the XML defaults until a fetch has been activated.
     */
    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    fun getDouble(key: String): Double = remoteConfig.getDouble(key)

    fun getLong(key: String): Long = remoteConfig.getLong(key)

    fun getString(key: String): String = remoteConfig.getString(key)

    /**
     * Each call adds its own listener. Updates that leave out key are ignored, and listener
     * receives the value read by the getter matching type.
     */
    fun onUpdateListener(key: String, type: RemoteType, listener: (Any?) -> Unit) {
        try {
            remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    if (configUpdate.updatedKeys.contains(key)) {
                        // Pushed values stay invisible to the getters until activated, so the read
                        // waits for activation; a failed activation skips the listener.
                        remoteConfig.activate().addOnCompleteListener { activateResult ->
                            if (activateResult.isSuccessful) {
                                when (type) {
                                    RemoteType.BOOLEAN -> listener(getBoolean(key))
                                    RemoteType.STRING -> listener(getString(key))
                                    RemoteType.LONG -> listener(getLong(key))
                                    RemoteType.DOUBLE -> listener(getDouble(key))
                                    else -> {}
                                }
                            }
                        }
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    Print.w(TAG, "Config update error with code: " + error.code, error)
                }
            })
        } catch(error: Exception) {
            Print.e(TAG, error.message, error.cause)
        }
    }

    /**
     * Activates every pushed update and only logs the changed keys, notifying no caller.
     */
    fun registerListener() {
        try {
            remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    remoteConfig.activate().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Print.d(TAG, "configUpdate.updatedKeys: " + configUpdate.updatedKeys)
                        }
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    Print.w(TAG, "Config update error with code: " + error.code, error)
                }
            })
        } catch (error: Exception) {
            Print.e(TAG, error.message, error.cause)
        }
    }

    companion object {

        /**
         * Log tag shared by every log call in this class.
         */
        const val TAG = "RemoteConfig"

    }
}
