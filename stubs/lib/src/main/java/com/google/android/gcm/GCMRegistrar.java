// Stand-in for the old Google Cloud Messaging client's com.google.android.gcm.GCMRegistrar (SDK-extras gcm.jar, never on a registry): registration ids made on the device.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/**
 * The registration calls of the push code. The service that handed out registration ids is
 * gone, so register() makes one here, keeps it, and hands it to the app's push service
 * ({package}.GCMIntentService) as the service's answer would; unregister() drops it the same way.
 */
public final class GCMRegistrar {

    private static final String STORE = "gcm_registrar";
    private static final String ID = "registration_id";

    private GCMRegistrar() {
    }

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    /** The registration id, or "" while the device is not registered. */
    public static String getRegistrationId(Context context) {
        return store(context).getString(ID, "");
    }

    public static boolean isRegistered(Context context) {
        return getRegistrationId(context).length() > 0;
    }

    public static void register(Context context, String... senderIds) {
        String id = UUID.randomUUID().toString().replace("-", "");
        store(context).edit().putString(ID, id).commit();
        service(context).onRegistered(context, id);
    }

    public static void unregister(Context context) {
        String id = getRegistrationId(context);
        store(context).edit().remove(ID).commit();
        service(context).onUnregistered(context, id);
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    private static GCMBaseIntentService service(Context context) {
        try {
            return (GCMBaseIntentService) Class.forName(context.getPackageName() + ".GCMIntentService").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app has no push service", e);
        }
    }
}
