/*
 * Sends analytics events and screen views to Firebase Analytics, UXCam and a tag-manager pixel.
 * The public sendGTMEvent overloads end in the GMTEvent-based ones. These log a Firebase event
 * keyed by category and then, when asked, build a key-sorted body with user id, OS, app version
 * and whichever optional event fields are set, and pass it with the device id and category to
 * TagManagerPixel. Screen methods tag UXCam, log "open_screen" to Firebase and may send an "SV"
 * pixel. sendCTREvent and sendResumeAWSTracking take a prebuilt field map whose "type" entry
 * becomes the category, and most senders catch exceptions and log them with Print.e rather than
 * rethrowing.
 */
package mx.com.caldalor.helper.tagManager

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.uxcam.UXCam
import java.util.TreeMap
import mx.com.caldalor.App
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.models.GMTEvent
import mx.com.caldalor.helper.tagManager.task.TagManagerPixel

public class AWSTracking {

  public companion object {
    private const val TAG: String = "AWSTracking"

    /**
     * Assigned only inside sendFirebaseScreen, each time it runs; sendFirebaseEvent fetches its
     * own local instance instead of reading this field.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    public fun sendGTMEvent(
      category: String?,
      action: String?,
      label: String?,
      sendPixel: Boolean,
    ) {
      // Passes an empty jobId, which the GMTEvent path treats as absent, so no k_jobid key is
      // sent.
      sendGTMEvent(category, action, label, sendPixel, "")
    }

    public fun sendGTMEvent(
      category: String?,
      action: String?,
      label: String?,
      sendPixel: Boolean,
      jobId: String?,
    ) {
      // Goes through the two-argument GMTEvent overload, which always logs to Firebase whatever
      // sendPixel is.
      sendGTMEvent(sendPixel, GMTEvent(category, action, label, jobId, null))
    }

    public fun sendGTMEvent(
      sendAnalytics: Boolean,
      sendPixel: Boolean,
      event: GMTEvent,
    ) {
      // Unlike the overload below, Firebase logging here depends on its own flag, and the pixel
      // body is built by the richer sendTagManager(event, loginId).
      if (sendAnalytics) {
        sendFirebaseEvent(event.category ?: "unknown", event.action, event.label)
      }
      if (sendPixel) {
        sendTagManager(event, getLoginId())
      }
    }

    public fun sendGTMEvent(
      sendPixel: Boolean,
      event: GMTEvent,
    ) {
      // Runs before the pixel check, so Firebase is logged even when sendPixel is false; a null
      // category is logged as "unknown".
      sendFirebaseEvent(event.category ?: "unknown", event.action, event.label)
      if (sendPixel) {
        try {
          val body: TreeMap<String, String> = TreeMap()
          // A null label or action throws here and lands in the catch below, so no pixel is sent
          // although the Firebase event above was already logged.
          body.put("k_label", event.label!!)
          body.put("k_action", event.action!!)
          body.put(PARAMETER_K_USERID, getLoginId())
          body.put(PARAMETER_K_OS, VALUE_ANDROID)
          body.put(PARAMETER_S_APPVER, "5.10.2")
          var jobId: String? = event.jobId
          if (jobId != null) {
            // An empty jobId is turned into null and so is left out, the same as a missing one.
            jobId = jobId.takeIf { it.isNotEmpty()  }
            if (jobId != null) {
              body.put("k_jobid", jobId)
            }
          }
          // From here on, fields are added whenever they are non-null, even if empty; the
          // event-based sendTagManager also skips empty strings.
          var value: String? = event.med
          if (value != null) {
            body.put("k_src", value)
          }
          value = event.tec
          if (value != null) {
            body.put("k_tech", value)
          }
          value = event.idt
          if (value != null) {
            body.put("k_idTransac", value)
          }
          value = event.simVal
          if (value != null) {
            // A simVal of "3" is sent as s_label = "simval=3".
            body.put(PARAMETER_S_LABEL, StringBuilder().append(SIMVAL_EQ).append(value).toString())
          }
          value = event.isConfidential
          if (value != null) {
            body.put("k_isConfidential", value)
          }
          value = event.isVerified
          if (value != null) {
            body.put("k_is_verify", value)
          }
          sendTagManager(Utils.getAndroidId(App.appContext), event.category ?: "unknown", body)
        } catch (e: Exception) {
          Print.e(TAG, StringBuilder().append("Error sending TagManager event: ").append(e.message).toString(), e.cause)
        }
      }
    }

    /**
     * Builds the fuller pixel body: base keys, then rank, job type, job id, transaction info,
     * simVal, test name and description, and UTM fields, each only when non-empty.
     */
    private fun sendTagManager(
      event: GMTEvent,
      loginId: String,
    ) {
      try {
        val body: TreeMap<String, String> = TreeMap()
        body.put("k_label", event.label!!)
        body.put("k_action", event.action!!)
        body.put(PARAMETER_K_USERID, loginId)
        body.put(PARAMETER_K_OS, VALUE_ANDROID)
        body.put(PARAMETER_S_APPVER, "5.10.2")
        var value: String? = event.rank
        if (value != null && value.isNotEmpty()) {
          body.put("k_rank", value)
        }
        value = event.jobType
        if (value != null && value.isNotEmpty()) {
          body.put(PARAMETER_K_JOB_TYPE, value)
        }
        value = event.jobId
        if (value != null && value.isNotEmpty()) {
          body.put("k_jobid", value)
        }
        validateTransactInfo(event, body)
        value = event.simVal
        if (value != null && value.isNotEmpty()) {
          body.put(PARAMETER_S_LABEL, StringBuilder().append(SIMVAL_EQ).append(value).toString())
        }
        value = event.testName
        if (value != null && value.isNotEmpty()) {
          body.put("s_testname", value)
        }
        value = event.testDescription
        if (value != null && value.isNotEmpty()) {
          body.put("s_testdescription", value)
        }
        validateUTM(event.utmCampaign, event.utmMedium, event.utmSource, body)
        // A null category throws here and is caught, so nothing is sent, whereas the other builder
        // falls back to "unknown".
        sendTagManager(Utils.getAndroidId(App.appContext), event.category!!, body)
      } catch (e: Exception) {
        Print.e(TAG, StringBuilder().append("Error sending TagManager event: ").append(e.message).toString(), e.cause)
      }
    }

    private fun sendTagManager(
      deviceId: String,
      category: String,
      body: MutableMap<String, String>,
    ) {
      // All pixel paths end here; the key-value map is handed over as built, and what start() does
      // with it is up to TagManagerPixel.
      val task: TagManagerPixel = TagManagerPixel(deviceId, category, body)
      task.start()
    }

    /**
     * An empty login id, as for a signed-out user, is reported as "unknown".
     */
    private fun getLoginId(): String {
      var loginId: String = Candidates.getLoginId(App.appContext)
      if (loginId.isEmpty()) {
        loginId = "unknown"
      }
      return loginId
    }

    private fun sendFirebaseEvent(
      category: String,
      action: String?,
      label: String?,
    ) {
      try {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext)
        val bundle: Bundle = Bundle()
        // The action becomes the bundle key and the label its value, e.g. action "tap" and label
        // "apply" log {tap=apply} under the category event name.
        bundle.putString(action, label)
        mFirebaseAnalytics.logEvent(category, bundle)
      } catch (e: Exception) {
        Print.e(TAG, StringBuilder().append("Error sending Firebase event: ").append(e.message).toString(), e.cause)
      }
    }

    private fun sendFirebaseScreen(
      screenName: String,
      activity: Activity,
    ) {
      try {
        val bundle: Bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("app_version", "5.10.2")
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext)
        // The activity's simple class name is reported as the screen class next to the given
        // screen name.
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, activity.javaClass.getSimpleName())
        mFirebaseAnalytics.logEvent("open_screen", bundle)
      } catch (e: Exception) {
        Print.e(TAG, e.message, e.cause)
      }
    }

    private fun sendTagManagerEvent(
      loginId: String,
      category: String,
      body: MutableMap<String, String>,
    ) {
      try {
        // Writes into the caller's map, so a map passed to sendCTREvent comes back with user id,
        // OS and app version set, replacing any values it already had for those keys.
        body.put(PARAMETER_K_USERID, loginId)
        body.put(PARAMETER_K_OS, VALUE_ANDROID)
        body.put(PARAMETER_S_APPVER, "5.10.2")
        // A null device id becomes "unknown" here and in sendTagManagerScreen; other paths pass
        // getAndroidId's result unchanged.
        sendTagManager(Utils.getAndroidId(App.appContext) ?: "unknown", category, body)
      } catch (e: Exception) {
        Print.e(TAG, StringBuilder().append("Error sending TagManager event: ").append(e.message).toString(), e.cause)
      }
    }

    private fun sendTagManagerScreen(
      screenName: String,
      loginId: String,
    ) {
      try {
        // An insertion-ordered map here, where the other builders use a TreeMap sorted by key.
        val body: MutableMap<String, String> = mutableMapOf("k_scrn" to screenName, PARAMETER_K_USERID to loginId, PARAMETER_K_OS to VALUE_ANDROID, PARAMETER_S_APPVER to "5.10.2")
        sendTagManager(Utils.getAndroidId(App.appContext) ?: "unknown", "SV", body)
      } catch (e: Exception) {
        Print.e(TAG, StringBuilder().append("Error sending TagManager event: ").append(e.message).toString(), e.cause)
      }
    }

    /**
     * Screen-view pixel with the same base keys as events, plus job type, origin, job id, UTM and
     * simVal when present.
     */
    private fun sendTagManagerScreenAll(params: GTMScreenParams) {
      try {
        val body: TreeMap<String, String> = TreeMap()
        body.put("k_scrn", params.screenName)
        body.put(PARAMETER_K_USERID, getLoginId())
        body.put(PARAMETER_K_OS, VALUE_ANDROID)
        body.put(PARAMETER_S_APPVER, "5.10.2")
        var value: String? = params.jobType
        if (value != null) {
          body.put(PARAMETER_K_JOB_TYPE, value)
        }
        val origin: String? = params.origin
        if (origin != null && origin.isNotEmpty()) {
          body.put("origin", origin)
        }
        value = params.jobId
        if (value != null) {
          body.put("k_jobid", value)
        }
        validateUTM(params.utmCampaign, params.utmMedium, params.utmSource, body)
        value = params.simval
        if (value != null) {
          body.put(PARAMETER_S_LABEL, StringBuilder().append(SIMVAL_EQ).append(value).toString())
        }
        // Always sent: "1" only when origin is exactly "Expanded", otherwise an empty string.
        body.put("k_extended_search", if (params.origin == "Expanded") "1" else "")
        // Every screen-view pixel uses the fixed category "SV".
        sendTagManager(Utils.getAndroidId(App.appContext), "SV", body)
      } catch (e: Exception) {
        Print.e(TAG, StringBuilder().append("Error sending TagManager event: ").append(e.message).toString(), e.cause)
      }
    }

    public fun sendGTMScreen(
      activity: Activity,
      screenName: String,
      sendPixel: Boolean,
    ) {
      // UXCam tagging is outside any try, so a failure there stops the Firebase and pixel steps.
      UXCam.tagScreenName(screenName)
      sendFirebaseScreen(screenName, activity)
      if (sendPixel) {
        sendTagManagerScreen(screenName, getLoginId())
      }
    }

    public fun sendGTMScreen(
      activity: Activity?,
      params: GTMScreenParams?,
    ) {
      // With a null activity or null params nothing is tracked at all, not even UXCam.
      if (activity != null && params != null) {
        UXCam.tagScreenName(params.screenName)
        sendFirebaseScreen(params.screenName, activity)
        if (params.sendPixl) {
          sendTagManagerScreenAll(params)
        }
      }
    }

    private fun validateTransactInfo(
      event: GMTEvent,
      body: TreeMap<String, String>,
    ) {
      var value: String? = event.med
      if (value != null && value.isNotEmpty()) {
        body.put("k_src", value)
      }
      value = event.tec
      if (value != null && value.isNotEmpty()) {
        body.put("k_tech", value)
      }
      value = event.idt
      if (value != null && value.isNotEmpty()) {
        body.put("k_idTransac", value)
      }
    }

    private fun validateUTM(
      utmCampaign: String?,
      utmMedium: String?,
      utmSource: String?,
      body: TreeMap<String, String>,
    ) {
      if (utmCampaign != null && utmCampaign.isNotEmpty()) {
        body.put("utm_campaign", utmCampaign)
      }
      if (utmMedium != null && utmMedium.isNotEmpty()) {
        body.put("utm_medium", utmMedium)
      }
      if (utmSource != null && utmSource.isNotEmpty()) {
        body.put("utm_source", utmSource)
      }
    }

    // The "type" field names the event; without it nothing is sent.
    public fun sendCTREvent(fields: MutableMap<String, String>) {
      // The value of "type" becomes both the Firebase event name and the pixel category; k_action
      // and k_label, when present, form the Firebase bundle entry.
      val key: String? = fields.get("type")
      if (key != null) {
        sendFirebaseEvent(key, fields.get("k_action"), fields.get("k_label"))
        // The whole map, "type" included, goes out as the pixel body.
        sendTagManagerEvent(getLoginId(), key, fields)
      }
    }

    public fun sendResumeAWSTracking(
      resumeId: Int,
      eventName: String,
      eventAction: String,
      section: String,
      screen: String = "Resume",
      eventInfo: String = "",
    ) {
      // Blank arguments are left out of the map; "type" is always "candidates_cv", which
      // sendCTREvent then uses as the category.
      val map: TreeMap<String, String> = TreeMap()
      map.put("type", "candidates_cv")
      if (eventName.isNotEmpty()) {
        map.put("event_name", eventName)
      }
      if (eventAction.isNotEmpty()) {
        map.put("event_action", eventAction)
      }
      if (eventInfo.isNotEmpty()) {
        map.put("event_info", eventInfo)
      }
      if (screen.isNotEmpty()) {
        map.put("k_scrn", screen)
      }
      if (section.isNotEmpty()) {
        map.put("k_section", section)
      }
      // -1 means no resume, so k_resumeid is omitted; any other id, e.g. 42, is sent as "42".
      if (resumeId != -1) {
        map.put("k_resumeid", resumeId.toString())
      }
      sendCTREvent(map)
    }
  }
}
