package mx.com.caldalor.search.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.HelperUtils;

/**
 * Opens the recruiter's site of an ad that takes applications there, in the browser (an address
 * without scheme is taken as https). Nothing opens for an empty address.
 */
public class ExternalUrlOpener implements UrlOpener {

    private final Context context;
    private final Activity activity;

    public ExternalUrlOpener(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void open(String url) {
        if (url == null || url.trim().isEmpty())
            return;
        final String target = url.startsWith("http://") || url.startsWith("https://") ? url : "https://" + url;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (ActivityNotFoundException e) {
            HelperUtils.showAlert(target, context.getString(R.string.alert_url_title), context);
        }
    }
}
