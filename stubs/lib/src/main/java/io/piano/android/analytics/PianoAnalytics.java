// Stand-in for Piano Analytics' io.piano.android.analytics.PianoAnalytics (io.piano.android:analytics, not served by any registry): accepts events, sends nothing.
package io.piano.android.analytics;

import android.content.Context;

import io.piano.android.analytics.model.TrackingEvent;

/** The tracker: one instance once {@link #init} has run; it keeps the screen it is told and sends no event. */
public final class PianoAnalytics {

    private static PianoAnalytics instance;

    private final Configuration configuration;
    private String screen;

    private PianoAnalytics(Configuration configuration) {
        this.configuration = configuration;
    }

    public static synchronized PianoAnalytics init(Context context, Configuration configuration) {
        if (instance == null) {
            instance = new PianoAnalytics(configuration);
        }
        return instance;
    }

    /** Throws, as the SDK does, while {@link #init} has not run. */
    public static synchronized PianoAnalytics getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PianoAnalytics is not initialized");
        }
        return instance;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void track(TrackingEvent event) {
    }
}
