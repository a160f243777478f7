package mx.com.caldalor.analytics

import android.view.View

/** Tracks the screen that holds a view: its activity, by the activity's class name. */
object ScreenTracker {
    @JvmStatic
    fun track(view: View?) {
        val context = view?.context ?: return
        AnalyticsTracker.trackScreen(context, context.javaClass.simpleName, true)
    }
}
