/*
 * Passes each touch to the shared Analytics state's touch handler, creating Analytics on first
 * touch, and returns false so the view still handles the event.
 */
package app.media

import android.view.MotionEvent
import android.view.View
import app.core.CoreModule
import app.services.ServiceModule

class TouchTracker : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (Analytics.instance == null) {
            Analytics.instance = Analytics(CoreModule.get(), ServiceModule.get())
        }
        val analytics = Analytics.instance!!
        val state = analytics.state as AnalyticsState
        state.touchHandler?.handleTouch(motionEvent)
        return false
    }
}
