/*
 * Keeps the signed-in candidate's record in the local "Logins" table through DbAdapter, and keeps
 * the auth token in shared preferences. Most readers first call getLoginId, which reads the first
 * LoginID in the table, then select one column for that id, so each read opens two adapters in
 * turn. Writes go through newCandidateCollection, which leaves out empty strings and sentinel
 * numbers so that an update changes only the fields that were supplied. Errors are logged and
 * swallowed, and the caller gets a fallback value ("", -1 or 0) instead of an exception.
 */
package mx.com.caldalor.account.model;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mx.com.caldalor.App;
import mx.com.caldalor.account.AccountData;
import mx.com.caldalor.core.database.legacy.DbAdapter;
import mx.com.caldalor.core.network.utils.Print;
import mx.com.caldalor.helper.Utils;
import mx.com.caldalor.helper.notifications.OCCFirebaseMessagingService;
import mx.com.caldalor.helpers.StringHelper;

public class Candidates {
  private static final String LOG_TAG = "** " + Candidates.class.getSimpleName();

  /**
   * Passes an empty selection and no arguments to DbAdapter.delete; failures are only logged.
   */
  public static void deleteLocalCandidate(Context context){
    try (DbAdapter db = new DbAdapter(context)){
      db.delete("Logins", "", new String[]{});
    }catch (Exception e){
      Print.Companion.e(LOG_TAG, "deleteLocalCandidate: " + e.getMessage());
    }
  }

  public static String getEmail(Context context){
    DbAdapter db = new DbAdapter(context);
    String email = "";
    Cursor cr = null;
    try {
      // getLoginId opens and closes its own adapter before this select runs; if no login exists,
      // the lookup uses "" and matches nothing.
      cr = db.select("Logins", new String[] {"EmailAddress"}, "LoginID=?", new String[] { getLoginId(context) });

      if (cr.moveToFirst())
        email = cr.getString(0);

      return email;
    }
    catch (Exception e) {
      Print.Companion.e(LOG_TAG, "getEmail: " + e.getMessage());
      return "";
    }
    finally {
      if (cr != null && !cr.isClosed())
        cr.close();
      db.close();
    }
  }

  /**
   * Returns -2 when no row matches, -1 on any exception, or else the stored text run through
   * Utils.strToInt. The -2 lines up with newCandidateCollection, which writes DResumeId only above
   * -2.
   */
  public static int getLocalDefaultResumeId(Context context){
    String loginId = getLoginId(context);
    DbAdapter db = new DbAdapter(context);
    int defaultResumeId = -2;
    Cursor cr = null;
    try {
      cr = db.select("Logins", new String[]{"DResumeId"}, "LoginID=?", new String[]{loginId});
      if (cr.moveToFirst()){
        defaultResumeId = Utils.strToInt(cr.getString(0));
      }
      return defaultResumeId;
    } catch (Exception e) {
      Print.Companion.e(LOG_TAG,"getDefaultResumeId: " + e.getMessage());
      return -1;
    } finally {
      if(cr != null && !cr.isClosed()){
        cr.close();
      }
      db.close();
    }
  }

  public static String getLoginId(Context context){
    String loginId = "";
    Cursor cursor= null;
    String query = "";
    // The query has no ORDER BY, so if several rows exist, whichever row the cursor yields first
    // wins.
    try (DbAdapter db = new DbAdapter(context)){
      query= "SELECT LoginID FROM Logins";
      cursor = db.select(query, new String[]{});
      if (cursor.moveToFirst())
        loginId = cursor.getString(0);
      return loginId;
    }catch (Exception e) {
      // Logged at debug level, unlike the other readers; the final return then gives whatever
      // loginId held, normally "".
      Print.Companion.d(LOG_TAG, "getLoginId: "+ e.getMessage() );
    }finally {
      if (cursor != null && !cursor.isClosed())
        cursor.close();
    }
    return loginId;
  }

  public static String getName(Context context){
    DbAdapter db = new DbAdapter(context);
    String name = "";
    Cursor cr = null;
    try {
      cr = db.select("Logins", new String[] {"Name"}, "LoginID=?", new String[] { getLoginId(context) });

      if (cr.moveToFirst())
        name = cr.getString(0);
      return name;
    }
    catch (Exception e) {
      Print.Companion.e(LOG_TAG, "getName: " + e.getMessage());
      return "";
    }
    finally {
      if (cr != null && !cr.isClosed())
        cr.close();
      db.close();
    }
  }

  /**
   * Hands the callback straight to fcmRegister, which passes it a String.
   */
  public static void googleRegistration(Context context, Function1<String, Unit> function){
    OCCFirebaseMessagingService.Companion.fcmRegister(context, function);
  }

  /**
   * Goes by the AccountData token read through App.appContext, not by the Logins table or the
   * "userToken" preference.
   */
  public static Boolean isLogged(){
    return !new AccountData(App.appContext).getToken().isEmpty();
  }

  /**
   * Sentinels: strings are skipped when null or empty, most ints when below 0, and DResumeId when
   * below -1. For example, LoginDisabled 0 with DResumeId -2 puts LoginDisabled and omits
   * DResumeId.
   */
  private static ContentValues newCandidateCollection(Candidate candidate){
    ContentValues cv = new ContentValues();

    if (!StringHelper.Companion.isNullOrEmpty(candidate.getLoginId()))
      cv.put("LoginID", candidate.getLoginId());
    if (!StringHelper.Companion.isNullOrEmpty(candidate.getPassword()))
      cv.put("Password", candidate.getPassword());
    if (!StringHelper.Companion.isNullOrEmpty(candidate.getName()))
      cv.put("Name", candidate.getName());
    if (candidate.getLoginDisabled() > -1)
      cv.put("LoginDisabled", candidate.getLoginDisabled());
    if (!StringHelper.Companion.isNullOrEmpty(candidate.getEmailAddress()))
      cv.put("EmailAddress", candidate.getEmailAddress());
    if (candidate.getValidEmail() > -1)
      cv.put("ValidEmail", candidate.getValidEmail());
    if (candidate.getReceiveEmail() > -1)
      cv.put("ReceiveEmail", candidate.getReceiveEmail());
    if (candidate.getLogeado() > -1)
      cv.put("Logged", candidate.getLogeado());
    if (!StringHelper.Companion.isNullOrEmpty(candidate.getToken()))
      cv.put("Token", candidate.getToken());
    if (candidate.getDResumeId() > -2)
      cv.put("DResumeId", candidate.getDResumeId());
    if (candidate.getNewAccountToken() > -1)
      cv.put("NewAccountToken", candidate.getNewAccountToken());
    return cv;
  }

  public static long saveLocalData(Candidate candidate, Context context){
    DbAdapter db = new DbAdapter(context);
    long identifier = 0;
    try {
      // The result stays 0 if the insert throws; otherwise it is whatever db.insert returns.
      identifier = db.insert(newCandidateCollection(candidate), "Logins");
    } catch (Exception e) {
      Print.Companion.d(LOG_TAG, "saveLocalInfo: " + e.getMessage());
    } finally {
      db.close();
    }
    return identifier;
  }

  public static void saveToken(String token){
    try {
      SharedPreferences preferences = App.sharedPreferences;
      // apply() writes asynchronously and does not report failure.
      preferences.edit().putString("userToken", token).apply();
    }catch (Exception e){
      Print.Companion.e(LOG_TAG, "saveToken: " + e.getMessage());
    }
  }

  public static void updateLocalData(String json, Context context){
    // A plain substring test on the raw JSON gates the whole update; the JSON is not parsed first.
    if(json.contains("authentication_token")){
      try (DbAdapter db = new DbAdapter(context)){
        Candidate candidate = new Candidate(json);
        // Forces Logged to 1, so every update made here also marks the candidate as logged in.
        candidate.setLogeado(1);
        if (!TextUtils.isEmpty(candidate.getToken()))
          saveToken(candidate.getToken());
        // The row is found by the LoginID parsed from the JSON; if that id is empty, no matching
        // row is expected.
        db.update(newCandidateCollection(candidate), "Logins", "LoginID=?", new String[] {candidate.getLoginId()});
      }catch (Exception e){
        Print.Companion.e(LOG_TAG, "updateLocalData: " + e.getMessage(), e.getCause());
      }
    }
  }

  public static void verifyEmailConfirmed(String json){
    if(json.contains("user_profile")){
      int isValidEmail = 0;
      try {
        Candidate candidate = new Candidate(json);
        // Maps NewAccountToken 0 to 1 (confirmed) and any other value, for example 1, to 0.
        isValidEmail = (candidate.getNewAccountToken() == 0 ) ? 1 : 0;
        Utils.setPreference("isEmailConfirmed", isValidEmail);
      }catch (Exception e){
        Print.Companion.e(LOG_TAG, "verifyValidEmail: " + e.getMessage());
      }
    }
  }
}
