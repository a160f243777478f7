package mx.com.caldalor.helper;

import android.content.Intent;

public final class IntentHelper {

    private IntentHelper() {
    }

    /** The int extra under key, or -1 when the intent has none. */
    public static int getIntExtra(String key, Intent intent) {
        return intent == null ? -1 : intent.getIntExtra(key, -1);
    }
}
