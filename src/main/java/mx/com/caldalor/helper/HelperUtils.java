/*
 * Static methods kept under the names older callers use. Most forward straight to Utils:
 * preferences, the session token, dimensions, the keyboard, the action bar, dialogs, the busy
 * flag, dates and numbers, salary text, cache folders and share intents. An expired session goes
 * to logoutWithAlert, and showMessage builds a Toast itself. Some pairs reach the same call, so
 * either name gives the same result: setupActionBar and configureActionBar, showErrorDialog and
 * showAlert, deleteDir and deleteDirectory.
 */
package mx.com.caldalor.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import java.io.File;
import java.util.Calendar;

import mx.com.caldalor.account.LogoutKt;

/**
 * The helpers that the older résumé and search screens call by these names; each does its work
 * through {@link Utils}, where the app keeps it.
 */
public final class HelperUtils {

    /**
     * Same key that getStoredValue reads for the session token, so storeValue and
     * getStoredValue("TKE", …) meet on one preference.
     */
    private static final String TOKEN_KEY = "TKE";

    /**
     * Private constructor; the class holds only static methods.
     */
    private HelperUtils() {
    }

    public static void putPreference(String key, String value) {
        Utils.setPreference(key, value);
    }

    public static String getPreference(String key) {
        return Utils.getPreferenceString(key);
    }

    /**
     * String and int values both go through Utils.setPreference; the argument's type picks the
     * overload.
     */
    public static void putIntPreference(String key, int value) {
        Utils.setPreference(key, value);
    }

    public static int getIntPreference(String key) {
        return Utils.getPreferenceInt(key);
    }

    /** The stored value under key ("TKE": the session token). */
    public static String getStoredValue(String key, Context context) {
        // The context is not used; the value comes from the same preference store as
        // getPreference.
        return Utils.getPreferenceString(key);
    }

    /** Stores the session token. */
    public static void storeValue(Context context, String token) {
        Utils.setPreference(TOKEN_KEY, token);
    }

    public static int dpToPx(int dp) {
        return Utils.dpToPixel(dp);
    }

    public static void hideKeyboard(View view) {
        Utils.hideKeyboard(view);
    }

    public static void setupActionBar(Activity activity, ActionBar actionBar, boolean homeAsUp, boolean showTitle,
                                      boolean custom, String title) {
        // A null action bar, which getSupportActionBar returns when the activity has none, is
        // skipped rather than passed on.
        if (actionBar != null) Utils.setSupportCustomBar(activity, actionBar, homeAsUp, showTitle, custom, title);
    }

    public static void configureActionBar(Activity activity, ActionBar actionBar, boolean homeAsUp, boolean showTitle,
                                          boolean custom, String title) {
        // Same work as setupActionBar, including its null check.
        setupActionBar(activity, actionBar, homeAsUp, showTitle, custom, title);
    }

    /** The gender catalogue's id as the number the contact data keeps (0 when none). */
    public static int parseGenderId(String id) {
        return Utils.strToInt(id);
    }

    public static void showErrorDialog(String message, String title, Context context) {
        Utils.msgBox(message, title, context);
    }

    public static void showAlert(String message, String title, Context context) {
        // Same call as showErrorDialog, title included.
        Utils.msgBox(message, title, context);
    }

    public static void showServerError(String message, Context context) {
        // With no title, the msgBox overload that takes only the message and the context is used.
        Utils.msgBox(message, context);
    }

    public static void showMessage(String message, Context context) {
        // Does not go through Utils: a long Toast made directly from the context.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static ProgressDialog createProgressDialog(Context context, int messageId) {
        return Utils.newProgressDialog(context, messageId);
    }

    public static void dismissProgress(ProgressDialog progressDialog) {
        Utils.dismissProgressBar(progressDialog);
    }

    public static void setBusy(boolean busy) {
        Utils.setThreadBussy(busy);
    }

    /** True while a request started with setBusy(true) runs; taps wait for it. */
    public static boolean isClickBlocked() {
        // Reads back the flag that setBusy writes.
        return Utils.isThreadBussy();
    }

    public static Calendar parseDate(String date) {
        return Utils.stringToCalendar(date);
    }

    public static int toInt(String value) {
        return Utils.strToInt(value);
    }

    public static Calendar buildCalendar(int year, int month, int day) {
        return Utils.getCalendar(year, month, day);
    }

    public static String formatSalaryRange(String currency, String min, String max) {
        return Utils.formatSalary(currency, min, max);
    }

    /** The session has expired: the user is told why and signed out. */
    public static void handleExpiredToken(Activity activity, String message) {
        LogoutKt.logoutWithAlert(activity, message);
    }

    public static void deleteDir(File dir) {
        Utils.emptyCacheFolder(dir);
    }

    public static void deleteDirectory(File dir) {
        // Same call as deleteDir.
        Utils.emptyCacheFolder(dir);
    }

    public static Intent createShareIntent(Context context, String text, String title) {
        return Utils.newShareIntent(context, text, title);
    }
}
