package mx.com.caldalor.analytics

import android.app.Activity
import android.content.Context
import mx.com.caldalor.App
import mx.com.caldalor.helper.Tools

/**
 * The older screens' analytics: screens and events go to the program's Google Analytics tracker
 * (helper.Tools). The screen last shown names the screen of the events that follow it.
 * Kotlin calls the companion's functions; Java uses the companion or its [Tracker] instance.
 */
class AnalyticsTracker {

    /** The tracker as the Java screens hold it. */
    class Tracker internal constructor() {
        fun trackScreen(activity: Activity, name: String, send: Boolean) = Companion.trackScreen(activity, name, send)

        fun logScreen(activity: Activity, name: String, send: Boolean) = Companion.trackScreen(activity, name, send)

        fun startScreen(activity: Activity, name: String, send: Boolean) = Companion.trackScreen(activity, name, send)

        fun trackEvent(category: String, action: String, label: String?, send: Boolean) =
            Companion.trackEvent(category, action, label, send)

        /**
         * An event given as its fields: "type" (the category), "event_name", "event_action",
         * "event_info" and the screen "k_scrn".
         */
        fun send(event: Map<String, String>) = track(event)

        fun logEvent(category: String, action: String, label: String?, send: Boolean) =
            Companion.trackEvent(category, action, label, send)

        /** The screen that params names (when params asks to send it). */
        fun logScreen(activity: Activity, params: EventParams) = Companion.trackScreen(activity, params.screen, params.send)

        fun sendEvent(send: Boolean, nonInteraction: Boolean, event: EventBuilder) =
            Companion.trackEvent(event.category, event.action, event.label, send)

        /** A view given as its fields: "type" (the category), "k_action" and "k_label". */
        fun logView(event: Map<String, String>) =
            Companion.trackEvent(event["type"].orEmpty(), event["k_action"].orEmpty(), event["k_label"], true)

        fun track(event: Map<String, String>) {
            val label = listOfNotNull(event["event_action"], event["event_info"]).filter { it.isNotEmpty() }.joinToString(" ")
            Tools.setGoogleAnalyticsEvent(App.appContext, event["k_scrn"] ?: screen, event["type"].orEmpty(), event["event_name"].orEmpty(), label)
        }
    }

    companion object {
        @JvmField
        val instance = Tracker()

        @JvmField
        val INSTANCE = instance

        private var screen = ""

        /** Shows screen name (when send is set). */
        @JvmStatic
        fun trackScreen(context: Context, name: String, send: Boolean) {
            screen = name
            Tools.setCurrentScreen(name, context)
            if (send) Tools.setGoogleAnalyticsScreen(context, name)
        }

        @JvmStatic
        fun screen(context: Context, name: String, send: Boolean) = trackScreen(context, name, send)

        @JvmStatic
        fun sendScreen(context: Context, name: String, send: Boolean) = trackScreen(context, name, send)

        /** An event of the current screen (when send is set). */
        @JvmStatic
        fun trackEvent(category: String, action: String, label: String?, send: Boolean) {
            if (send) Tools.setGoogleAnalyticsEvent(App.appContext, screen, category, action, label.orEmpty())
        }

        @JvmStatic
        fun track(category: String, action: String, label: String?, send: Boolean) = trackEvent(category, action, label, send)

        @JvmStatic
        fun sendEvent(category: String, action: String, label: String?, send: Boolean) = trackEvent(category, action, label, send)

        /** An event of the given screen, for the candidate given (the user of the event). */
        @JvmStatic
        fun track(candidateId: Any?, category: String, action: String, label: String, screenName: String) {
            Tools.setGoogleAnalyticsEvent(App.appContext, screenName, category, action, label)
        }
    }
}
