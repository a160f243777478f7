package mx.com.caldalor.helpers

import android.content.res.Configuration
import mx.com.caldalor.App

/** What kind of device the app runs on. */
object DeviceHelper {
    /** A large screen (600dp wide or more). */
    @JvmStatic
    fun isTablet(): Boolean =
        (App.appContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
