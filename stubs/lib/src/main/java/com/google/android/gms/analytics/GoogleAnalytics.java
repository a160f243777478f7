// Stand-in for Google Analytics for Android's com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics-impl is not served): sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

/** Hands out trackers; hits are accepted and never sent. */
public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
