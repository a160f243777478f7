package mx.com.caldalor.analytics

import android.app.Activity
import mx.com.caldalor.helper.Tools

/** Sends a skills event of a screen, with its data, to the program's Google Analytics tracker. */
class EventTracker {

    fun trackEvent(activity: Activity, screen: String, data: String) {
        Tools.setGoogleAnalyticsEvent(activity, screen, "skills", "tag", data)
    }
}
