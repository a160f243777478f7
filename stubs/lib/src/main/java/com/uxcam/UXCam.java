// Stand-in for UXCam's com.uxcam.UXCam (session-recording SDK, not served by any registry): records nothing.
package com.uxcam;

import android.view.View;

import com.uxcam.datamodel.UXConfig;

/**
 * Accepts the calls the app makes and records nothing. No session is started, so
 * {@link #urlForCurrentSession()} is null and no verification listener is ever called back.
 */
public final class UXCam {

    private UXCam() {
    }

    public static void startWithConfiguration(UXConfig config) {
    }

    public static void addVerificationListener(OnVerificationListener listener) {
    }

    /** There is never a recorded session, so there is no link to it. */
    public static String urlForCurrentSession() {
        return null;
    }

    public static void logEvent(String eventName) {
    }

    public static void occludeSensitiveView(View view) {
    }

    public static void setUserProperty(String key, String value) {
    }

    public static void setUserProperty(String key, int value) {
    }

    public static void tagScreenName(String screenName) {
    }
}
