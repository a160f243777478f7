/*
 * Sets up process-wide state at start-up: onCreate fills the companion's lateinit fields (context,
 * private preferences, executors, DataStore repository), which other code then reads statically.
 * Reading any of them before onCreate has run throws UninitializedPropertyAccessException.
 */
package mx.com.caldalor

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.HiltAndroidApp
import java.util.Properties
import mx.com.caldalor.core.database.preferences.dataStore
import mx.com.caldalor.helper.AppExecutors
import mx.com.caldalor.helper.database.UserPreferencesRepository

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        sharedPreferences = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
        appExecutors = AppExecutors()
        dataStorePreferences = UserPreferencesRepository(applicationContext.dataStore)
        // The app's settings fall back to the system properties (the server setting among them).
        properties = Properties(System.getProperties())
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
            /**
             * Renames the getter on the JVM so it does not clash with getAppContext() below, which
             * would otherwise have the same signature.
             */
            @JvmName("appContextValue") get

        lateinit var sharedPreferences: SharedPreferences

        lateinit var appExecutors: AppExecutors

        lateinit var dataStorePreferences: UserPreferencesRepository

        /**
         * Empty until onCreate replaces it with one whose defaults are the system properties.
         */
        private var properties = Properties()

        fun getAppContext(): Context = appContext

        @JvmStatic
        fun getProperties(): Properties = properties
    }
}
