/*
 * Collects analytics events and screen views and sends them to Firebase Analytics, a tag-manager
 * pixel (TagManagerPixel), UXCam screen tagging and the Piano tracking helpers. The public entry
 * points in the companion object build a sorted TreeMap of k_/s_ keys and add the login id, OS and
 * app version. They then pass it to sendTagManager, which starts a pixel keyed by the Android id
 * or, in debug, only logs it. Most send paths catch exceptions and log them through Print.e. Piano
 * helper callbacks come back through sendCTREvent as piano_error events.
 */
package mx.com.caldalor.utils.tagManager

import com.google.firebase.analytics.ParametersBuilder
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.uxcam.UXCam
import mx.com.caldalor.App
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.models.GMTEvent
import mx.com.caldalor.utils.tagManager.model.IseOccPianoParams
import mx.com.caldalor.utils.tagManager.model.PianoEvent
import mx.com.caldalor.utils.tagManager.task.TagManagerPixel
import java.util.TreeMap

class AWSTracking {

    @Suppress("ConstantName")
    companion object {
        private const val TAG = "AWSTracking"
        private const val TAG_FIRE = "FirebaseAnalytics"
        /**
         * Reassigned from FirebaseAnalytics.getInstance on every non-debug screen view just before
         * use.
         */
        private lateinit var mFirebaseAnalytics: FirebaseAnalytics
        /**
         * When true, pixel sends and Firebase screen views are only written to the debug log,
         * while sendFirebaseEvent still sends.
         */
        private var DEBUG = false

        /**
         * Lowest-level pixel sender: at the shown call sites sessionId is the device's Android id,
         * type becomes the event type and fields the parameter body.
         */
        private fun sendTagManager(sessionId : String, type: String, fields: Map<String, String>) {
            if (DEBUG) {
                Print.debug(TAG, type, sessionId, fields)
            } else {
                TagManagerPixel(sessionId, type, fields).start()
            }
        }

        /**
         * Login id for k_userid: an empty id becomes "unknown", while a null id throws
         * NullPointerException, which is caught only where the call sits inside a try block.
         */
        private fun getLoginId() =  Candidates.getLoginId(App.appContext)!!.ifEmpty { "unknown" }

        private fun sendFirebaseEvent(type: String, action: String?, label: String?){
            try {
                val instance = FirebaseAnalytics.getInstance(App.appContext)
                val params = Bundle()
                // The action string is the parameter name and the label its value, so action
                // "apply" with label "job_123" logs one parameter apply=job_123 under the event
                // name type.
                params.putString(action, label)
                instance.logEvent(type, params)
            } catch (e : Exception){
                Print.e(
                    TAG,
                    "Error sending Firebase event: ${e.message}",
                    e.cause
                )
            }
        }

        private fun sendFirebaseScreen(screenName: String, activity: String){
            try {
                if (DEBUG){
                    Print.debug(TAG_FIRE, "SV", screenName, activity)
                } else {
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(App.appContext)
                    val builder = ParametersBuilder()
                    builder.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    builder.param(FirebaseAnalytics.Param.SCREEN_CLASS, activity)
                    builder.param("app_version", "5.11.5")
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, builder.bundle)
                }
            } catch (e: Exception){
                Print.e(
                    TAG,
                    e.message,
                    e.cause
                )
            }
        }

        /**
         * Copies only non-empty UTM values into body, so absent campaign data leaves no empty
         * utm_* keys.
         */
        private fun validateUTM(utmCampaign: String?, utmMedium: String?, utmSource: String?, body: TreeMap<String, String>) {
            if (!utmCampaign.isNullOrEmpty()) body["utm_campaign"] = utmCampaign
            if (!utmMedium.isNullOrEmpty()) body["utm_medium"] = utmMedium
            if (!utmSource.isNullOrEmpty()) body["utm_source"] = utmSource
        }

        @JvmOverloads
        fun sendGTMEvent(category: String?, action: String?, label: String?, sendPixel: Boolean, jobId: String? = "") {
            sendGTMEvent(sendPixel,GMTEvent(
                category,
                action,
            label,
            jobId
            ))
        }

        /**
         * Unlike the two-argument overload, Firebase logging is optional here, and the pixel body
         * also carries rank, job type, test and UTM fields.
         */
        fun sendGTMEvent(sendAnalytics: Boolean, sendPixel: Boolean, event: GMTEvent) {
            // A null category is logged as "unknown".
            if (sendAnalytics) sendFirebaseEvent(event.category ?: "unknown", event.action, event.label)
            // getLoginId runs before the try in sendTagManager, so a null login id throws out of
            // this method.
            if (sendPixel) sendTagManager(event,getLoginId())
        }

        fun sendGTMEvent(sendPixel: Boolean, event: GMTEvent) {
            // Firebase is logged on every call of this overload, before and independent of the
            // pixel flag.
            sendFirebaseEvent(event.category ?: "unknown", event.action, event.label)
            if (sendPixel) {
                try {
                    val body = TreeMap<String, String>()
                    // A null label or action throws here; the catch below logs it and no pixel is
                    // sent, though the Firebase event has already gone out.
                    body["k_label"] = event.label!!
                    body["k_action"] = event.action!!
                    body[PARAMETER_K_USERID] = getLoginId()
                    body[PARAMETER_K_OS] = VALUE_ANDROID
                    body[PARAMETER_S_APPVER] = "5.11.5"

                    if (!event.jobId.isNullOrEmpty()) body["k_jobid"] = event.jobId
                    if (!event.med.isNullOrEmpty()) body["k_src"] = event.med
                    if (!event.tec.isNullOrEmpty())  body["k_tech"] = event.tec
                    if (!event.idt.isNullOrEmpty())  body["k_idTransac"] = event.idt


                    // The simulation value is prefixed, e.g. simVal "3" becomes s_label
                    // "simval=3".
                    if (!event.simVal.isNullOrEmpty()) body[PARAMETER_S_LABEL] = "simval=${event.simVal}"
                    if (!event.isConfidential.isNullOrEmpty()) body["k_isConfidential"] = event.isConfidential!!
                    if (!event.isVerified.isNullOrEmpty()) body["k_is_verify"] = event.isVerified!!

                    // The pixel is keyed by the Android id, while the user id travels inside the
                    // body as k_userid.
                    sendTagManager(Utils.getAndroidId(App.appContext), event.category ?: "unknown", body)

                } catch (e : Exception){
                    Print.e(
                        TAG,
                        "Error sending TagManager event: ${e.message}",
                        e.cause
                    )
                }
            }

        }

        private fun sendTagManagerEvent(
            userId: String,
            type: String,
            fields: MutableMap<String, String>
        ) {
            try {
                // Writes straight into the caller's map, so the map given to sendCTREvent also
                // ends up holding the user, OS and version keys.
                fields[PARAMETER_K_USERID] = userId
                fields[PARAMETER_K_OS] = VALUE_ANDROID
                fields[PARAMETER_S_APPVER] = "5.11.5"
                // A null Android id falls back to "unknown" here.
                sendTagManager(Utils.getAndroidId(App.appContext) ?: "unknown", type, fields)
            } catch (e: Exception) {
                Print.e(
                    TAG,
                    "Error sending TagManager event: ${e.message}",
                    e.cause
                )
            }

        }

        private fun sendTagManagerScreen(
            params: GTMScreenParams
        ) {
            try {
                val body = TreeMap<String, String>()
                body["k_scrn"] = params.screenName
                body[PARAMETER_K_USERID] = getLoginId()
                body[PARAMETER_K_OS] = VALUE_ANDROID
                body[PARAMETER_S_APPVER] = "5.11.5"


                // Job type and job id are added whenever non-null, even if empty, whereas origin
                // and company id must be non-empty.
                params.jobType?.let { body[PARAMETER_K_JOB_TYPE] = it }
                if (!params.origin.isNullOrEmpty()) body["origin"] = params.origin
                params.jobId?.let { body["k_jobid"] = it }

                validateUTM(params.utmCampaign,params.utmMedium,params.utmSource, body)

                params.simval?.let { body[PARAMETER_S_LABEL] = "simval=${params.simval}" }

                if (!params.companyId.isNullOrEmpty()) body["k_recruiter"] = params.companyId

                // The Boolean is sent as its text, "true" or "false".
                params.isFromBottom?.let { body["k_bottom"] = params.isFromBottom.toString() }

                // This key is always present: "1" when origin equals "Expanded", otherwise an
                // empty string.
                body["k_extended_search"] = if (params.origin == "Expanded") "1" else ""

                // Screen views go out with the fixed pixel type "SV".
                sendTagManager(Utils.getAndroidId(App.appContext), "SV", body)
            } catch (e: Exception) {
                Print.e(
                    TAG,
                    "Error sending TagManager event: ${e.message}",
                    e.cause
                )
            }

        }

        private fun validateTransactInfo(event: GMTEvent, body: TreeMap<String, String>){
            if (!event.med.isNullOrEmpty()) body["k_src"] = event.med
            if (!event.tec.isNullOrEmpty())  body["k_tech"] = event.tec
            if (!event.idt.isNullOrEmpty())  body["k_idTransac"] = event.idt
        }

        /**
         * A missing label, action or category throws NullPointerException, which the catch turns
         * into a log line with no pixel sent.
         */
        private fun sendTagManager(event: GMTEvent, loginId: String) {
            try {
                val body = TreeMap<String, String>()
                body["k_label"] = event.label!!
                body["k_action"] = event.action!!
                body[PARAMETER_K_USERID] = loginId
                body[PARAMETER_K_OS] = VALUE_ANDROID
                body[PARAMETER_S_APPVER] = "5.11.5"

                if (!event.rank.isNullOrEmpty()) body["k_rank"] = event.rank
                if (!event.jobType.isNullOrEmpty()) body[PARAMETER_K_JOB_TYPE] = event.jobType
                if (!event.jobId.isNullOrEmpty()) body["k_jobid"] = event.jobId

                validateTransactInfo(event, body)

                if (!event.simVal.isNullOrEmpty()) body[PARAMETER_S_LABEL] = "simval=${event.simVal}"


                if (!event.testName.isNullOrEmpty()) body["s_testname"] = event.testName
                if (!event.testDescription.isNullOrEmpty()) body["s_testdescription"] = event.testDescription

                //Recruiter
                if (!event.companyId.isNullOrEmpty()) body["k_recruiter"] = event.companyId

                //bottom
                event.isFromBottom?.let { body["k_bottom"] = event.isFromBottom.toString() }

                validateUTM(event.utmCampaign, event.utmMedium, event.utmSource, body)

                sendTagManager(Utils.getAndroidId(App.appContext), event.category!!, body)
            } catch (e : Exception){
                Print.e(
                    TAG,
                    "Error sending TagManager event: ${e.message}",
                    e.cause
                )
            }

        }

        /**
         * Empty strings are left out and resumeId -1 means no k_resumeid, e.g. resumeId 42,
         * eventName "edit", section "skills" yields type=candidates_cv, event_name, k_scrn=Resume,
         * k_section and k_resumeid=42.
         */
        fun sendResumeAWSTracking(resumeId:Int, eventName: String, eventAction: String, section: String, screen:String = "Resume", eventInfo: String = ""){
            val fields =  TreeMap<String, String>()
            fields["type"] = "candidates_cv"
            if(eventName.isNotEmpty())  fields["event_name"] = eventName
            if(eventAction.isNotEmpty())  fields["event_action"] = eventAction
            if(eventInfo.isNotEmpty())  fields["event_info"] = eventInfo
            if(screen.isNotEmpty())  fields["k_scrn"] = screen
            if(section.isNotEmpty())  fields["k_section"] = section
            if(resumeId != -1) fields["k_resumeid"] = "$resumeId"
            sendCTREvent(fields)
        }

        fun sendCTREvent(fields: MutableMap<String, String>) {
            // Without a type key nothing is sent to Firebase or the pixel.
            val rawType = fields["type"]

            rawType?.let { type ->
                val account = if(fields["k_label"] == "new_account_created"){
                   fields["k_registertype"]
                } else null

                // Example: type "candidates_cv" with k_label new_account_created and
                // k_registertype "google" logs Firebase event account_google, another register
                // type gives account_occ, a missing one keeps candidates_cv; the pixel always gets
                // the original type.
                val ctrType = account?.let { regType ->
                    if(regType == "google") "account_google" else "account_occ"
                } ?: type


                sendFirebaseEvent(ctrType, fields["k_action"], fields["k_label"])
                sendTagManagerEvent(getLoginId(), type, fields)
            }
        }

        /**
         * A null params does nothing; otherwise UXCam is always tagged with the screen name, and
         * the sendPixl and sendPiano flags choose the pixel and Piano paths.
         */
        fun sendGTMScreen(activity: String,params: GTMScreenParams?){
            params?.let {
                UXCam.tagScreenName(params.screenName)
                if (params.sendPixl) sendTagManagerScreen(params)
                if (params.sendPiano){
                    // activityName is set on the caller's params object before Piano tracking
                    // reads it.
                    params.activityName = activity
                    sendPianoScreen(params)
                }
                // The Firebase screen view is gated by the same sendPiano flag.
                if (params.sendPiano) sendFirebaseScreen(params.screenName,activity)

            }
        }

        fun sendPianoEvent(event: PianoEvent, params: GTMScreenParams){
            // The callback's event name, response and exception text are forwarded as a
            // piano_error CTR event, which sendCTREvent logs to Firebase and the pixel.
            pianoEventTracking(event,params, function = { eventName, response, exception ->
                sendCTREvent(
                    mutableMapOf(
                        "type" to PIANO_ERROR,
                        "event_name" to eventName,
                        "k_res" to response,
                        "K_res_info" to exception
                    )
                )
            })
        }

        fun sendPianoSearchEvent(event: PianoEvent = PianoEvent.INTERNAL_SEARCH_RESULT_DISPLAY,
                                 params: IseOccPianoParams
        ){
            // Defaults to the internal-search-result-display event; the callback is reported as in
            // sendPianoEvent.
            pianoEventSearch(
                event = event,
                params = params,
                function = { eventName, response, exception ->
                    sendCTREvent(
                        mutableMapOf(
                            "type" to PIANO_ERROR,
                            "event_name" to eventName,
                            "k_res" to response,
                            "K_res_info" to exception
                        )
                    )
                }
            )
        }

        fun sendPianoScreen(params: GTMScreenParams){
            // Here the callback's first value is a screen name and is sent as k_page instead of
            // event_name.
            pianoScreenTracking(params,{ screenName, response, exception ->
                sendCTREvent(
                    mutableMapOf(
                        "type" to PIANO_ERROR,
                        "k_page" to screenName,
                        "k_res" to response,
                        "K_res_info" to exception
                    )
                )
            }
            )
        }
    }
}
