// Stand-in for the old Google Cloud Messaging client's com.google.android.gcm.GCMRegistrar (SDK-extras gcm.jar, never on a registry): registers nothing.
package com.google.android.gcm;

import android.content.Context;

/**
 * The registration calls of the push code. The service that handed out registration ids is
 * gone, so a device is never registered: the id is always empty and register() gets none.
 */
public final class GCMRegistrar {

    private GCMRegistrar() {
    }

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    /** The registration id, or "" while the device is not registered. */
    public static String getRegistrationId(Context context) {
        return "";
    }

    public static boolean isRegistered(Context context) {
        return getRegistrationId(context).length() > 0;
    }

    public static void register(Context context, String... senderIds) {
    }

    public static void unregister(Context context) {
    }
}
