// Stand-in for Google Analytics for Android's com.google.android.gms.analytics.Tracker (play-services-analytics-impl is not served): sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

/** Accepts screen names and hits and sends nothing. */
public class Tracker {

    Tracker() {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> hit) {
    }
}
