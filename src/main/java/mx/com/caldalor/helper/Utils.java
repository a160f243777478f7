/*
 * Static helpers shared across the app: preference storage, permission prompts, alert and progress
 * dialogs, action-bar and status-bar setup, date, currency and salary formatting, mapping server
 * result codes to messages, and packing expertise-area and skill tags into rows. The preference
 * helpers all go through App.sharedPreferences: setPreference and deletePreferences write, and the
 * getPreference* readers return an empty string or zero when a key is missing or a read throws.
 * The push counter, busy-task flags and device reset are built on those readers and writers. The
 * device id comes from Settings.Secure, with a fallback to a DeviceId row in a local Preferences
 * table.
 */
package mx.com.caldalor.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import mx.com.caldalor.App;
import mx.com.caldalor.R;
import mx.com.caldalor.account.model.Candidates;
import mx.com.caldalor.component.AlertOcc;
import mx.com.caldalor.component.TextViewOcc;
import mx.com.caldalor.core.database.legacy.DbAdapter;
import mx.com.caldalor.core.model.suggest.ExpertiseArea;
import mx.com.caldalor.core.network.utils.Print;
import mx.com.caldalor.favorites.util.FavoritePersistence;
import mx.com.caldalor.helper.localNotification.LocalNotificationHelper;
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence;
import mx.com.caldalor.resume20.Resume;
import mx.com.caldalor.resume20.skills.model.Skill;
import mx.com.caldalor.utilities.ErrorMessagesMYS;
import mx.com.caldalor.wizard.WizardActivity;

/**
 * Holds only static members; the private constructor throws, so the class is never meant to be
 * instantiated.
 */
public class Utils {
    /**
     * Log tag for most Print calls here; formatDate, getOpenSansFont and sleepThread log under
     * their own literal tags instead.
     */
    public static final String TAG = "** "+Utils.class.getSimpleName();

    private Utils() {
        throw new IllegalStateException("Utility class");
    }
    /**
     * Clears the whole shared preference store, favorites and applications, then writes
     * FirstLaunch = 1 again. That write must come after clear(), or the clear would remove it. If
     * any step throws, the rest are skipped and the error is only logged.
     */
    public static void clearAllPreferences() {
        try {
            App.sharedPreferences.edit().clear().apply();
            new FavoritePersistence(App.appContext).clearFavorites();
            new MyApplicationsPersistence(App.appContext).clearMyApplies();
            // The value is an Integer, so setPreference stores it with putInt.
            setPreference("FirstLaunch", 1);

            LocalNotificationHelper helper = new LocalNotificationHelper();
            helper.cancelLocalPushLastJob(App.appContext);
        } catch (Exception e) {
            Print.Companion.e(TAG,"clearAllPreferences:" +e.getMessage(), e.getCause());
        }
    }

    /**
     * Shorthand for the full overload with no extra callbacks on either button.
     */
    public static boolean checkPermission(final Activity activity, final String permission, final String rational, final int requestCode) {
        return checkPermission(activity,permission,rational,requestCode,null,null);
    }

    /**
     * Returns true at once when the permission is already granted. Otherwise it shows a rationale
     * dialog and returns false straight away, whatever the user picks later. Both buttons end in
     * activity.onRequestPermissionsResult: the positive one through the system request, the
     * negative one by calling it directly with PERMISSION_DENIED. That lets callers handle the
     * result in one place.
     */
    public static boolean checkPermission(final Activity activity, final String permission, final String rational, final int requestCode, Function0<Unit> onPositiveClick, Function0<Unit> onNegativeOnClick) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                final AlertOcc alertOcc = new AlertOcc(activity,"",rational,AlertOcc.Buttons.DEFAULT);
                // The caller's callback runs before the system permission request is made.
                alertOcc.setPositiveButton((dialog, which) -> {
                        if(onPositiveClick!=null) {
                            onPositiveClick.invoke();
                        }
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                    }
                );
                alertOcc.setNegativeButton((dialog, which) -> {
                    if(onNegativeOnClick!=null) {
                        onNegativeOnClick.invoke();
                    }
                    // Makes a denial look like a real permission result, so the activity's usual
                    // result handler runs without a system prompt.
                    activity.onRequestPermissionsResult(requestCode,new String[]{permission},new int[]{PackageManager.PERMISSION_DENIED});
                    }

                );
                alertOcc.create().show();

                return false;
            }
    }


    /**
     * Result is an unrounded float; for example, 48 dp at density 3.0 gives 144.0 px.
     */
    public static float convertDpToPx(Context a, float dp) {
        float scale = a.getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    /**
     * Order matters: resetPushCount reads the stored push count to decide whether to cancel the
     * notification, so it must run before clearAllPreferences wipes that count.
     */
    public static void clearDeviceData(Context activity) {
        resetPushCount(activity); // Reset Push Count
        Candidates.deleteLocalCandidate(activity); // Delete Candidate info
        Utils.clearAllPreferences(); // Clean Utils Prefs and Settings
    }

    /**
     * Children are handled before their parent. Files and directories are deleted right away.
     * If listFiles returns null, the resulting exception is caught and logged.
     */
    public static void emptyCacheFolder(File dir) {

        // The directory passed in is removed as well, not only its contents, and a plain file
        // argument is deleted directly. Return values of delete() are ignored.
        if (dir != null && dir.isDirectory()) {
            try {
                // If an exception stops this loop partway, children already deleted stay deleted
                // and this directory itself is not removed.
                for (File aChildren : dir.listFiles()) {
                    emptyCacheFolder(aChildren);
                }
                // File.delete only removes an empty directory, so it has to run after the
                // recursive calls have emptied it.
                dir.delete();
            } catch (Exception e) {
                 Print.Companion.e(TAG,"ClearCache, error: " + e.getMessage(), e.getCause());
            }
        } else if (dir != null) {
            dir.delete();
        }
    }

    /**
     * A null view or a missing InputMethodManager is only logged, never thrown.
     */
    public static void hideKeyboard(View elementActive) {
        if (elementActive != null) {
            InputMethodManager imm = (InputMethodManager) elementActive.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
              imm.hideSoftInputFromWindow(elementActive.getWindowToken(),0);
            else
              Print.Companion.e(TAG,"hideKeyboard: Null InputMethodManager");
        } else {

            Print.Companion.e(TAG,"hideKeyboard: Null view");
        }
    }

    /**
     * Formats in US currency style and drops everything from the first dot, so cents are cut off.
     * For example, 1234.56 becomes "$1,234.56" and then "$1,234". NumberFormat rounds to two
     * decimals first, so 1234.999 becomes "$1,235.00" and then "$1,235".
     */
    public static String formatCurrency(double value) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.US);
        String formattedCurrency = numberFormat.format(value);
        String arrayCurrency[] = formattedCurrency.split("\\.");
        return (arrayCurrency.length > 0) ? arrayCurrency[0] : formattedCurrency;
    }
    /**
     * Reformats a date string from inputPattern to outputPattern, or returns an empty string if it can't be parsed.
     */
    public static String formatDate(String dueDate,String inputPattern, String outputPattern) {
        // Only ParseException is caught; an invalid pattern or a null argument throws out of this
        // method.
        try {
            SimpleDateFormat inputformat = new SimpleDateFormat(inputPattern);
            Date date = inputformat.parse(dueDate);
            if(date!=null) {
                // These two output patterns are built piece by piece so the month abbreviation can
                // be reshaped; all other patterns go through a plain SimpleDateFormat.
                if(outputPattern.equals("dd MMM yy") || outputPattern.equals("dd MMM yyyy")) {
                    String lastPartDate = (outputPattern.equals("dd MMM yy"))?"yy":"yyyy";
                    DateFormat day = new SimpleDateFormat("dd");
                    DateFormat month = new SimpleDateFormat("MMM");
                    DateFormat year = new SimpleDateFormat(lastPartDate);
                    String dateString = day.format(date) + " ";
                    String getMonth = month.format(date);
                    // Capitalises the first letter of the default-locale month abbreviation and
                    // adds a trailing dot if it has none, so "mar" becomes "Mar." and "mar." stays
                    // as is.
                    String monthString = getMonth.substring(0, 1).toUpperCase() + getMonth.substring(1);
                    if(!monthString.contains(".")) {
                        monthString += ".";
                    }
                    dateString += monthString + " ";
                    dateString += year.format(date);
                    return dateString;
                }else{
                    // The output formatter is given the device's current default time zone; the
                    // input formatter uses its default zone as well.
                    TimeZone tz = TimeZone.getTimeZone(Calendar.getInstance().getTimeZone().getID());
                    DateFormat outputformat = new SimpleDateFormat(outputPattern);
                    outputformat.setTimeZone(tz);
                    return outputformat.format(date);
                }
            }
            return "";
        } catch (ParseException e) {
            Print.Companion.e("Utils", e.getMessage(),e.getCause());
            return "";
        }
    }

    /**
     * Only values made of digits alone are reformatted through FormatHelper; values with a decimal
     * point, a sign or spaces are passed through unchanged. The result always has the form
     * currency, lowest, " - ", currency, highest.
     */
    public static String formatSalary (String currencyCode, String lowestSalary, String highestSalary) {
        if(highestSalary != null && !highestSalary.isEmpty() && highestSalary.matches("\\d+")){
            highestSalary = FormatHelper.getFormatWithoutDecimal(highestSalary);
        }
        if(lowestSalary != null && !lowestSalary.isEmpty() && lowestSalary.matches("\\d+")){
            lowestSalary = FormatHelper.getFormatWithoutDecimal(lowestSalary);
        }
        return currencyCode + lowestSalary + " - " + currencyCode + highestSalary;
    }

    /**
     * Returns the system ANDROID_ID unless it equals one of the listed values. In that case it
     * returns the DeviceId stored in the local Preferences table. When that is missing or empty,
     * it stores a fresh random UUID and returns it, so later calls return the same stored value.
     */
    public static String getAndroidId(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Known invalid ANDROID_ID values
        String nullId = "9774d56d682e549c";
        String nullId2 = "0123456789ABCDEF";
        String nullId3 = "0123456789abcdef";

        if (android_id.equals(nullId) || android_id.equals(nullId2) || android_id.equals(nullId3))  {
            // The UUID is generated on every fallback call but is only used and stored when no
            // device id has been saved yet.
            String uuid = UUID.randomUUID().toString();

            String devId = getDeviceID(context);

            if (devId == null || devId.equals("")) {
                setDeviceID(context, uuid);
                return uuid;
            } else {
                return devId;
            }

        }
        return android_id;
    }

    /**
     * Reads only the first row of the Preferences table and returns null when the table has no
     * rows. The cursor and the adapter are both closed before returning.
     */
    private static String getDeviceID(Context context) {

        DbAdapter dbAdapter = new DbAdapter(context);

        Cursor cursor = dbAdapter.select("SELECT DeviceId FROM Preferences", new String[0]);

        String deviceId = null;

        if (cursor.moveToFirst()) {
            deviceId = cursor.getString(0);
        }

        cursor.close();
        dbAdapter.close();

        return deviceId;
    }

    /**
     * Inserts a new Preferences row holding only DeviceId and logs the value returned by insert,
     * at error level.
     */
    private static void setDeviceID(Context context, String identifier) {
        DbAdapter dbAdapter = new DbAdapter(context);

        ContentValues initialValues = new ContentValues();
        initialValues.put("DeviceId", identifier);

        long result = dbAdapter.insert(initialValues, "Preferences");

        dbAdapter.close();

        String message = "Device Id saved: " + result;
        Print.Companion.e(TAG,message);
    }

    /**
     * Shorthand for the titled version with an empty title.
     */
    public static void msgBox(final String errorMessage, final Context context) {
        msgBox(errorMessage,"",context);
    }

    public static void msgBox(final String errorMessage,final String title, final Context context) {
        AlertOcc alertOcc = new AlertOcc(context,title,errorMessage, AlertOcc.Buttons.ACCEPT_ONLY);
        // The comparison is with the trimmed message against the empty_resume string resource.
        // Only that exact message makes the accept button open WizardActivity; any other message
        // gets a null positive listener.
        if (errorMessage.trim().equals(context.getString(R.string.empty_resume))) {
            alertOcc.setPositiveButton((dialog, which) -> {

                    dialog.dismiss();
                    Intent intent = new Intent(context, WizardActivity.class);
                    context.startActivity(intent);

            });
        } else {
            alertOcc.setPositiveButton(null);
        }
        alertOcc.create().show();
    }

    /**
     * Builds a single-line white 16-size title that ends with an ellipsis when too long. It uses
     * the regular Open Sans asset with a bold style requested through setTypeface.
     */
    public static TextView getActionBarTitle(Context context, String title) {
        TextView mTextView = new TextViewOcc(context);
        mTextView.setText(title);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(16);
        mTextView.setTypeface(getOpenSansFont(context),Typeface.BOLD);
        mTextView.setMaxLines(1);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        return mTextView;
    }

    /**
     * The custom title view is always installed, even when custom is false; in that case it just
     * isn't shown. The status bar is then reset to black with light icons.
     */
    public static void setSupportCustomBar(Activity activity, ActionBar actionBar, boolean homeAsUp, boolean title, boolean custom, String titleText) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        actionBar.setDisplayShowTitleEnabled(title);
        actionBar.setDisplayShowCustomEnabled(custom);
        actionBar.setCustomView(getActionBarTitle(activity,titleText));
        setupStatusBarColor(activity);
    }

    /**
     * Defaults to the black color resource with the light-status-bar flag off.
     */
    public static void setupStatusBarColor(Activity activity) {
        setupStatusBarColor(activity,R.color.black,false);
    }

    /**
     * color is a color resource id, resolved with ContextCompat, not a raw ARGB value.
     */
    public static void setupStatusBarColor(Activity activity,int color,boolean lightColor) {
        Window window = activity.getWindow();

        // Let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Now we can clear FLAG_TRANSLUCENT_STATUS flag
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(activity,color));

        // setSystemUiVisibility replaces the whole flag set, so both branches also clear any other
        // system UI flags set earlier on the decor view.
        if (lightColor) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(0);
        }
    }


    /**
     * Puts the title in both the subject and title extras and wraps the plain-text send intent in
     * a chooser titled with share_title.
     */
    public static Intent newShareIntent(Context context, String dataText, String title) {

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,dataText);
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, title);
        shareIntent.setType("text/plain");

        return Intent.createChooser(shareIntent, context.getString(R.string.share_title));
    }

    /**
     * The version text is a fixed literal after the localized label; it is not read from the
     * package info.
     */
    public static void setupVersionLabel(Context context, TextView versionLabel) {
        versionLabel.setText(context.getString(R.string.version) + " 5.11.5");
    }

    /**
     * Does nothing when the stored count is zero or missing. Otherwise it zeroes the count and
     * cancels the notification posted with id 1.
     */
    public static void resetPushCount(Context context) {
        NotificationManager manager;

        if (getPushCount() > 0) {

            setPushCount(0);

            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(1);
            }
        }
    }


    /**
     * Missing key or a value stored under another type both give 0, through getPreferenceInt.
     */
    public static int getPushCount() {
        return getPreferenceInt("TotalPushCount");
    }

    public static void setPushCount(int pushCount) {
        setPreference("TotalPushCount", pushCount);
    }

    /**
     * Expects the fixed "yyyy-MM-dd HH:mm:ss" layout in the default time zone. A null string, a
     * parse failure or any other exception gives null, not a thrown error.
     */
    public static Calendar stringToCalendar(String date) {

        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));

            return calendar;

        } catch (Exception e) {

            return null;
        }
    }

    /**
     * iMonth is zero-based as in Calendar, so 0 means January. Negative year or month, or a day
     * below 1, gives null. The time of day stays the current time. The calendar is lenient, so
     * month 12 rolls into January of the next year.
     */
    public static Calendar getCalendar(int iYear, int iMonth, int iDay) {

        if (iYear < 0 || iMonth < 0 || iDay < 1) {
            return null;

        } else {
            Calendar calendar = Calendar.getInstance(); //Sets current Date and Time
            calendar.set(iYear, iMonth, iDay);

            return calendar;
        }
    }

    /**
     * Restores the interrupt flag after catching the interruption, so callers further up can still
     * see that the thread was interrupted.
     */
    public static void sleepThread(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            Print.Companion.d("sleepThread","InterruptedException",e.getCause());
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Any failure gives 0: null, non-numeric text, a decimal, or out-of-range input such as
     * "2147483648".
     */
    public static int strToInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Uses style 0, which falls to the default branch and loads the regular font.
     */
    public static Typeface getOpenSansFont(Context context) {
        return getOpenSansFont(context, 0);
    }

    /**
     * Style codes: 1 bold, 2 regular italic, 3 bold italic, 4 semibold; any other value gives
     * regular. The asset is loaded again on every call. If loading throws a RuntimeException, the
     * platform's normal default typeface is returned.
     */
    public static Typeface getOpenSansFont(Context context, int style) {
        try {
            switch (style) {
                case 1:
                    return Typeface.createFromAsset(context.getAssets(), "open_sans_bold.ttf");
                case 2:
                    return Typeface.create(Typeface.createFromAsset(context.getAssets(), "open_sans_regular.ttf"), Typeface.ITALIC);

                case 3:
                    return Typeface.create(Typeface.createFromAsset(context.getAssets(), "open_sans_bold.ttf"), Typeface.ITALIC);
                case 4:
                    return Typeface.createFromAsset(context.getAssets(), "open_sans-semibold.ttf");
                default:
                    return Typeface.createFromAsset(context.getAssets(), "open_sans_regular.ttf");
            }
        }catch(RuntimeException e) {
            Print.Companion.e("Utils.java", e.getMessage(),e.getCause());
            return Typeface.defaultFromStyle(Typeface.NORMAL);
        }
    }

    /**
     * Checks the shared "thread" task flag with the same 15-second window as any named task.
     */
    public static boolean isThreadBussy() {
        return isTaskBussy("thread");
    }

    // A task stays busy for 15 seconds after it was flagged
    public static boolean isTaskBussy(String taskName) {
        // Reading also cleans up: whenever the result is false, the stored timestamp is removed,
        // so an expired flag is deleted at the first check after it lapses.
        boolean result;
        long temp;

        temp = getPreferenceLong(taskName + "taskdate");
        long date = new Date(System.currentTimeMillis()).getTime();

        if (temp > 0) {
            // For example, a flag stored at 1,000,000 ms stays busy through 1,014,999 ms and is
            // free from 1,015,000 ms.
            if (date >= (temp + 15000L)) {
                result = false;
            } else {
                result = true;
            }

        } else {
            result = false;
        }

        if (!result) {
            setTaskBussy(taskName, false);
        }

        return result;
    }

    /**
     * Sets or clears the flag under the fixed task name "thread".
     */
    public static void setThreadBussy(boolean iValue) {
        setTaskBussy("thread", iValue);
    }

    /**
     * The key is the task name followed by "taskdate". A true flag stores the current time in
     * milliseconds as a Long, so setPreference uses putLong and getPreferenceLong can read it
     * back. A false flag removes the key.
     */
    public static void setTaskBussy(String taskName, boolean flag) {

        if(flag) {
            setPreference(taskName + "taskdate", (new Date(System.currentTimeMillis()).getTime()));
        } else {
            deletePreferences(taskName + "taskdate");
        }
    }

    /**
     * Chooses the typed putter from the runtime type of value; any other type is stored as its
     * toString text. A null value fails at toString; the exception is logged and nothing is
     * written.
     */
    public static void setPreference(String key, Object value) {
        try {
            SharedPreferences.Editor editor = App.sharedPreferences.edit();

            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                editor.putString(key, value.toString());
            }
            // apply() writes to disk asynchronously, but the in-memory store already holds the new
            // value when this returns.
            editor.apply();
        } catch (Exception e) {
             Print.Companion.e(TAG,"setPreference:" +e.getMessage(), e.getCause());
        }
    }

    /**
     * All keys are removed in one editor and committed with a single apply. Keys that aren't
     * present are ignored.
     */
    public static void deletePreferences(String... keys) {
        try {
            SharedPreferences.Editor editor = App.sharedPreferences.edit();
            for (String key : keys) {
                editor.remove(key);
            }

            editor.apply();

        } catch (Exception e) {
            Print.Companion.e(TAG,"deletePreferences:" +e.getMessage(), e.getCause());
        }
    }

    /**
     * Missing key gives "". A value stored under another type makes getString throw; that is
     * caught and also gives "".
     */
    public static String getPreferenceString(String key) {
        try {
            return App.sharedPreferences.getString(key, "");
        } catch (Exception e) {
            Print.Companion.e(TAG,"getPreferenceString:" +e.getMessage(), e.getCause());
            return "";
        }
    }

    /**
     * Missing key gives 0. A non-int value makes getInt throw a ClassCastException, which is
     * caught and also gives 0.
     */
    public static int getPreferenceInt(String key) {
        try {
            return App.sharedPreferences.getInt(key, 0);
        } catch (Exception e) {
            Print.Companion.e(TAG,"getPreferenceInt:" +e.getMessage(), e.getCause());
            return 0;
        }
    }

    /**
     * Missing key gives 0. A value stored as Integer rather than Long makes getLong throw; that is
     * caught and also gives 0.
     */
    public static long getPreferenceLong(String key) {
        try {
            return App.sharedPreferences.getLong(key, 0L);
        } catch (Exception e) {
            Print.Companion.e(TAG,"getPreferenceLong:" +e.getMessage(), e.getCause());
            return 0;
        }
    }
    /**
     * Passes a null nullToken through to the MYS error parser.
     */
    public static String findResultMessage(String code, Context context) {
        return findResultMessage(code, null, context);
    }

    /**
     * The checks run in order. A null context gives a fixed literal message. Any code containing
     * "SUM-" goes to sumMessage, and any other code containing "MYS" goes to ErrorMessagesMYS. The
     * remaining codes must match exactly. "OK" maps to an empty string and unknown codes to
     * jobss_1. With a non-null context, code must not be null.
     */
    public static String findResultMessage(String code, String nullToken, Context context) {

        if (context == null) {
            return "Se ha presentado un error, por favor intenta m\u00e1s tarde.";
        }

        // Substring match, so a code such as "XSUM-31" also lands in sumMessage; there it matches
        // no case and gets the default message.
        if (code.contains("SUM-")) {
            return Utils.sumMessage(context, code);
        }
        if(code.contains("MYS")){
            ErrorMessagesMYS mysErrors = new ErrorMessagesMYS(nullToken,context,false);
           return mysErrors.parseErrorMys(code);
        }

        switch (code) {
            case "JOBSS-1":
                return context.getString(R.string.resultMsg_JOBSS_1);
            case "AAIS-1":
                return context.getString(R.string.not_account_associated);
            case "MEM":
                return context.getString(R.string.resultMsg_MEM);
            case "CDE":
                return context.getString(R.string.resultMsg_CDE);
            case "JNF":
                return context.getString(R.string.resultMsg_JNF);
            case "NOR":
                return context.getString(R.string.apply_not_available);
            case "TKE":
            case "AAIS-2":
                return context.getString(R.string.resultMsg_AAIS_3);
            case "OK":
                return "";
            case "NFND":
                return context.getString(R.string.search_none);
            case "ARG":
                return context.getString(R.string.resultMsg_ARG);
            case "NMRE":
                return context.getString(R.string.resultMsg_NMRE);
            case "NOFJ":
                return context.getString(R.string.resultMsg_NOFJ);
            case "NGE":
                return context.getString(R.string.resultMsg_NGE);
            case "403-1":
                return context.getString(R.string.resultMsg_SUM29);
            case "PGE":
                return context.getString(R.string.resultMsg_PGE);
            case "RINC":
            case "INC_RESUME":
                return context.getString(R.string.resultMsg_RINC);
            case "NOSUG":
            case "VNF":
                return context.getString(R.string.resultMsg_RINC_NOSUG);
            case "CGE":
                return context.getString(R.string.resultMsg_CGE);
            case "IOE":
                return context.getString(R.string.resultMsg_IOE);
            case "ENL":
                return context.getString(R.string.resultMsg_ENL);
            case "PDE":
                return context.getString(R.string.resultMsg_PDE);
            case "CNN":
                return context.getString(R.string.resultMsg_CNN);
            case "SUGNF":
                return context.getString(R.string.resultMsg_SUGNF);
            default:
                return context.getString(R.string.jobss_1);
        }
    }

    /**
     * Matches whole codes only, so "SUM-3" or "SUM-34" fall to the jobss_1 default. Several codes
     * share a message, such as SUM-32 and SUM-33.
     */
    private static String sumMessage(Context context, String code) {
        switch (code) {
            case "SUM-0":
            case "SUM-30":
                return context.getString(R.string.user_associated);
            case "SUM-31":
                return context.getString(R.string.no_country_na);
            case "SUM-32":
            case "SUM-33":
                return context.getString(R.string.resultMsg_AAIS_3);
            case "SUM-35":
                return context.getString(R.string.need_activate_email);
            case "SUM-36":
                return context.getString(R.string.fix_email);
            case "SUM-37":
                return context.getString(R.string.error_south_korea);
            case "SUM-39":
            case "SUM-310":
                return context.getString(R.string.sum3_12);
            case "SUM-311":
                return context.getString(R.string.sum3_310);
            case "SUM-312":
                return context.getString(R.string.sum3_11);
            case "SUM-317":
                return context.getString(R.string.sum2_2);
            default:
                return context.getString(R.string.jobss_1);
        }
    }

    /**
     * Rounds to the nearest pixel using the application context's density; for example, 3 dp at
     * density 1.5 is 4.5, which rounds to 5.
     */
    public static Integer dpToPixel(Integer dps) {
        float scale = App.appContext.getResources().getDisplayMetrics().density;
        return Math.round(dps * scale);
    }

    /**
     * Fills a new DisplayMetrics from the window manager's default display, so widthPixels is the
     * current display width.
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return  metrics;
    }

    /**
     * Returns the first unfinished resume section. 0 means city, state or country is empty. 1
     * means the title is empty, the salary is below 500, or there are no expertise areas. 2 means
     * there is no education, and 3 means there is no experience. -1 means all checks passed. For
     * example, a full location and title with salary 400 gives 1.
     */
    public static int getResumeSection(Resume resume) {
        if (!(resume.getCity().equals("")) && !(resume.getState().equals("")) &&
                !(resume.getCountry().equals(""))){
            if (!(resume.getTitle().equals("")) && (resume.getSalary() >= 500) &&
                    (resume.getExpertiseAreas().size() >= 1)){
                if (resume.getEducation().size() < 1){
                    return 2;
                }
                if (resume.getExperiences().size() < 1){
                    return 3;
                }
                return -1;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * Position 0 hides the label with INVISIBLE, which keeps its space in the layout; any other
     * position shows it.
     */
    public static void setSpinnerLabelVisibility(View spinnerLabel, int selectedItemPosition) {
        if(selectedItemPosition == 0) {
            spinnerLabel.setVisibility(View.INVISIBLE);
        } else {
            spinnerLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens on today's date. Selection is limited to the range from exactly 100 years ago up to
     * now.
     */
    public static void showDatePicker(Context context, DatePickerDialog.OnDateSetListener dateSetListener) {
        final Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePicker =
                new DatePickerDialog(context, dateSetListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

        DatePicker picker = datePicker.getDatePicker();

        Calendar cal = Calendar.getInstance();

        long now = cal.getTimeInMillis();
        picker.setMaxDate(now);

        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 100);

        long past = cal.getTimeInMillis();
        picker.setMinDate(past);

        datePicker.show();
    }

    /**
     * Packs the areas into rows greedily, in list order. Usable width is the screen width minus 48
     * dp; for example, 1080 px at density 3 gives 1080 − 144 = 936 px. Each item is measured with
     * one shared inflated row view. An item that fits the remaining width joins the current row.
     * Otherwise it starts a new row, and the remaining width becomes the total minus its width.
     */
    public static List<List<Object>> getExpertiseAreaTagsObject(Activity activity, List<ExpertiseArea> list ) {

        int totalWidth;
        int currentWidth = 0;
        int margin = 0;
        List<List<Object>> rowChildren = new ArrayList<>();
        DisplayMetrics displayMetrics = getDisplayMetrics(activity);

        View v = LayoutInflater.from(activity).inflate(R.layout.row_area_of_expertise, null);

        float screenMargin = 48;

        margin = Math.round(Utils.convertDpToPx(activity, screenMargin));
        totalWidth = displayMetrics.widthPixels - margin;

        currentWidth = totalWidth;
        List<Object> rowChildrenElem = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // The width is read straight away because getAreaView reuses and re-measures the same
            // view on every call.
            int tmpWidth = Utils.getAreaView(v, list.get(i), displayMetrics).getMeasuredWidth();

            // Long descriptions are cut to 53 characters plus "..." in the caller's list itself.
            // The width used for packing below is the one measured before the cut.
            if (list.get(i).getDescription() != null && list.get(i).getDescription().length() > 56 && tmpWidth > displayMetrics.widthPixels) {
                list.get(i).setDescription(list.get(i).getDescription().substring(0, 53) + "...");
            }

            if (tmpWidth <= currentWidth) {
                rowChildrenElem.add(list.get(i));
                currentWidth -= tmpWidth;

            } else {
                if (!rowChildrenElem.isEmpty()) {
                    rowChildren.add(rowChildrenElem);
                }

                rowChildrenElem = new ArrayList<>();
                rowChildrenElem.add(list.get(i));
                // An item wider than the whole row leaves a negative remainder, so it gets a row
                // to itself and the next item starts a new row.
                currentWidth = totalWidth - tmpWidth;
            }
        }

        // Adds the last open row; an empty input list gives an empty result.
        if (!rowChildrenElem.isEmpty()) {
            rowChildren.add(rowChildrenElem);
        }

        return rowChildren;
    }

    /**
     * Writes the description into the shared view and measures it with the display's pixel size,
     * then returns that same view instance.
     */
    public static View getAreaView(View view, ExpertiseArea expertiseArea, DisplayMetrics displayMetrics) {
        TextViewOcc areOfExpertise = view.findViewById(R.id.area_of_expertise);
        areOfExpertise.setText(expertiseArea.getDescription());
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        return view;
    }

    /**
     * Same greedy packing as getExpertiseAreaTagsObject, using the row_skill layout. Descriptions
     * longer than 40 characters and wider than the usable row are cut to 39 characters plus "...".
     * Descriptions are read without a null check.
     */
    public static List<List<Object>> getSkillsTagObject(Activity activity, List<Skill> list ) {

        List<List<Object>> rowChildren = new ArrayList<>();
        DisplayMetrics displayMetrics = getDisplayMetrics(activity);

        View v = LayoutInflater.from(activity).inflate(R.layout.row_skill, null);

        int totalWidth;
        int currentWidth = 0;
        int margin = 0;
        float screenMargin = 48;

        margin = Math.round(Utils.convertDpToPx(activity, screenMargin));
        totalWidth = displayMetrics.widthPixels - margin;

        currentWidth = totalWidth;
        List<Object> rowChildrenElem = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            int tmpWidth = getView2(v, list.get(i), displayMetrics).getMeasuredWidth();

            if (list.get(i).getDescription().length() > 40 && tmpWidth > totalWidth) {
                list.get(i).setDescription(list.get(i).getDescription().substring(0, 39) + "...");
            }

            if (tmpWidth <= currentWidth) {
                rowChildrenElem.add(list.get(i));
                currentWidth -= tmpWidth;

            } else {
                if (!rowChildrenElem.isEmpty()) {
                    rowChildren.add(rowChildrenElem);
                }

                rowChildrenElem = new ArrayList<>();
                rowChildrenElem.add(list.get(i));
                currentWidth = totalWidth - tmpWidth;
            }
        }

        if (!rowChildrenElem.isEmpty()) {
            rowChildren.add(rowChildrenElem);
        }

        return rowChildren;
    }

    /**
     * Reuses one inflated skill view, sets its text and measures it; the caller reads the measured
     * width before the next call.
     */
    private static View getView2(View view, Skill skill, DisplayMetrics displayMetrics) {
        AppCompatTextView mSkill = view.findViewById(R.id.skillTagTextView);
        mSkill.setText(skill.getDescription());
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        return view;
    }

    /**
     * Tries the Play Store app's market scheme first. If no activity can handle it, it opens the
     * same package page on the web store; a failure there is not caught.
     */
    public static void openGooglePlay(Context context) {
        final String appName = context.getPackageName(); // Package name of the application

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appName)));

        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
        }
    }

    /**
     * The Accept action only dismisses the snackbar. The caller still has to call show().
     */
    public static Snackbar createSnackbar(View view, String text, int duration) {
        Snackbar snack = Snackbar.make(view, text, duration);
        snack.setActionTextColor(Color.WHITE);
        snack.setAction(R.string.snackBar_Accept, view1 -> snack.dismiss());

        return snack;
    }

    /**
     * Builds a non-cancelable spinner dialog with the given message, without showing it. It
     * returns null if building fails, so callers must check for null. The message lookup is
     * outside the try, so a bad resource id throws.
     */
    public static ProgressDialog newProgressDialog(Context context, int resourceMessageId) {
        String message = context.getString(resourceMessageId);
        ProgressDialog progressDialog;
        try {
            progressDialog = new ProgressDialog(context,R.style.AppDialogTheme);

            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(message);
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
        }catch(Exception e) {
            progressDialog = null;
        }
        return progressDialog;
    }

    /**
     * Accepts null and dialogs that aren't showing. cancel() also fires any cancel listener before
     * dismissing; errors are only logged.
     */
    public static void dismissProgressBar(ProgressDialog progressBar) {
        try {
            if (progressBar != null && progressBar.isShowing()){
                progressBar.cancel();
            }
        }catch(Exception e) {
            Print.Companion.e(TAG,"___dismissProgressBar:\n" +e.getMessage(), e.getCause());
        }
    }

}
