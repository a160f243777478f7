/*
 * Relays an incoming push as a new push.received broadcast carrying the same pushtype extra, but
 * only while a candidate is logged in.
 */
package mx.com.caldalor.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mx.com.caldalor.account.model.Candidates;

public class PushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(!Candidates.isLogged())
            return;
        String type = intent.getStringExtra("pushtype");
        Intent i = new Intent();
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the relayed broadcast also reach receivers in stopped
        // apps.
        i.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        i.putExtra("pushtype", type);
        i.setAction("push.received");
        context.sendBroadcast(i);
    }
}
