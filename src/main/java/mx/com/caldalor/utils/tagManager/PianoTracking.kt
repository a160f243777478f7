/*
 * Sends Piano Analytics page views and custom events, and creates the SDK instance on first use if
 * there is none. The two functions that take GTMScreenParams turn the screen name into a screen
 * tag and a site level, build a prefixed user id, and collect these with the campaign fields
 * through getProperties. The search function builds its properties from IseOccPianoParams through
 * getPianoProperties instead. Each function sends one event and logs its properties by key name.
 * Any exception is logged and passed to the caller's callback instead of being thrown.
 */
package mx.com.caldalor.utils.tagManager

import io.piano.android.analytics.PianoAnalytics
import io.piano.android.analytics.model.TrackingEvent
import io.piano.android.analytics.model.TrackingKeys
import io.piano.android.analytics.model.TrackingProperty
import mx.com.caldalor.App
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.model.IseOccPianoParams
import mx.com.caldalor.utils.tagManager.model.PianoEvent
import mx.com.caldalor.utils.tagManager.model.getConfig
import mx.com.caldalor.utils.tagManager.model.convertScreenTag
import mx.com.caldalor.utils.tagManager.model.convertSiteLevel

/**
 * Log tag shared by the debug and error logs of all three tracking functions.
 */
private const val TAG = "PianoTracking"

/**
 * Records a page view: it sets the screen on the tracker and then sends a page.display event. The
 * callback receives the raw screen name, not the converted tag, if anything fails.
 */
fun pianoScreenTracking(
    params: GTMScreenParams,
    function: (String, String, String) -> Unit
) {
    try {
        // Inicializa el SDK si todavía no existe una instancia
        val tracker = try {
            // PianoAnalytics.getInstance() is expected to throw when the SDK has not been initialised yet; the
            // catch initialises it and reads the instance again. If init itself fails, the outer
            // catch reports it.
            PianoAnalytics.getInstance()
        } catch (e: Exception) {
            PianoAnalytics.init(App.appContext, getConfig())
            PianoAnalytics.getInstance()
        }
        // The site level is derived from the converted tag, so it depends on convertScreenTag
        // running first.
        val screen = convertScreenTag(params.screenName)
        val site = convertSiteLevel(screen)
        // For userId "123" this gives "occ-41-123". An empty userId gives an empty string, which
        // getProperties then leaves out.
        val userIdGTM = if (params.userId.isNotEmpty()) "${SITE_LEVEL}-$PORTAL_ID-${params.userId}" else ""
        val props = getProperties(screen, userIdGTM, site, params)
        Print.debug(TAG, "Piano screen: $screen", props.associate { prop -> TrackingKeys.nameOf(prop.key) to prop.value })
        tracker.setScreen(screen)
        tracker.track(TrackingEvent.Builder("page.display", props).build())
    } catch (e: Exception) {
        Print.e(TAG, e.message, e.cause)
        // The callback is the only failure signal to the caller; the exception itself is not
        // rethrown. A missing message becomes "Error", and a missing cause becomes "Error
        // Exception".
        function.invoke(
            params.screenName,
            e.message ?: "Error",
            e.cause?.localizedMessage ?: "Error Exception"
        )
    }
}

/**
 * Same property building as pianoScreenTracking, but it does not call setScreen, so the screen
 * last set by a page view stays unchanged. The event name comes from PianoEvent.
 */
fun pianoEventTracking(
    event: PianoEvent,
    params: GTMScreenParams,
    function: (String, String, String) -> Unit
) {
    try {
        // Inicializa el SDK si todavía no existe una instancia
        val tracker = try {
            PianoAnalytics.getInstance()
        } catch (e: Exception) {
            PianoAnalytics.init(App.appContext, getConfig())
            PianoAnalytics.getInstance()
        }
        val screen = convertScreenTag(params.screenName)
        val site = convertSiteLevel(screen)
        val userIdGTM = if (params.userId.isNotEmpty()) "${SITE_LEVEL}-$PORTAL_ID-${params.userId}" else ""
        val props = getProperties(screen, userIdGTM, site, params)
        Print.debug(TAG, "Piano event: ${event.eventName}", props.associate { prop -> TrackingKeys.nameOf(prop.key) to prop.value })
        // The callback on failure receives the event name rather than the screen name.
        tracker.track(TrackingEvent.Builder(event.eventName, props).build())
    } catch (e: Exception) {
        Print.e(TAG, e.message, e.cause)
        function.invoke(
            event.eventName,
            e.message ?: "Error",
            e.cause?.localizedMessage ?: "Error Exception"
        )
    }
}

/**
 * Search event whose properties come only from IseOccPianoParams. No screen tag, site level or
 * prefixed user id is built here.
 */
fun pianoEventSearch(
    event: PianoEvent,
    params: IseOccPianoParams,
    function: (String, String, String) -> Unit
) {
    try {
        // Inicializa el SDK si todavía no existe una instancia
        val tracker = try {
            PianoAnalytics.getInstance()
        } catch (e: Exception) {
            PianoAnalytics.init(App.appContext, getConfig())
            PianoAnalytics.getInstance()
        }
        // The userId here is sent as given, without the occ-41 prefix that the screen-based
        // functions add.
        val props = getPianoProperties(params)
        Print.debug(TAG, "Piano event: ${event.eventName}", props.associate { prop -> TrackingKeys.nameOf(prop.key) to prop.value })
        tracker.track(TrackingEvent.Builder(event.eventName, props).build())
    } catch (e: Exception) {
        Print.e(TAG, e.message, e.cause)
        function.invoke(
            event.eventName,
            e.message ?: "Error",
            e.cause?.localizedMessage ?: "Error Exception"
        )
    }
}

/**
 * Page name and site level are always added. Every other property is added only when its value is
 * non-null and non-empty, so blank fields never reach the event.
 */
private fun getProperties(
    screenTag: String,
    userIdGTM: String,
    siteLevel: String,
    screenParams: GTMScreenParams
): Set<TrackingProperty> = mutableSetOf<TrackingProperty>().apply {
    add(TrackingProperty(TrackingKeys.pageNameKey(), screenTag))
    userIdGTM.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.userIdKey(), it)) }
    add(TrackingProperty(TrackingKeys.keyOf("Site_level2"), siteLevel))
    screenParams.jobId?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("id_offer"), it)) }
    screenParams.utmMedium?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("src_medium"), it)) }
    // One utmSource value fills two keys, src_campaign_group and src_source.
    screenParams.utmSource?.takeIf { it.isNotEmpty() }?.let {
        add(TrackingProperty(TrackingKeys.keyOf("src_campaign_group"), it))
        add(TrackingProperty(TrackingKeys.keyOf("src_source"), it))
    }
    screenParams.utmCampaign?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("src_campaign"), it)) }
    screenParams.utmContent?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("src_content"), it)) }
    screenParams.utmTerm?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("src_term"), it)) }
    screenParams.testAB?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("test_ab"), it)) }
    screenParams.companyId?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("id_company"), it)) }
    screenParams.activityName?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("activity_name"), it)) }
}

/**
 * Maps search filters to ise_ keys and skips any that are null or empty.
 */
private fun getPianoProperties(pianoParams: IseOccPianoParams): Set<TrackingProperty> = mutableSetOf<TrackingProperty>().apply {
    pianoParams.keyword?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("ise_keyword"), it)) }
    // The page is added without a null or empty check, unlike the other fields here.
    add(TrackingProperty(TrackingKeys.keyOf("ise_page"), pianoParams.page))
    pianoParams.userId?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.userIdKey(), it)) }
    pianoParams.location?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("ise_occ_localidad"), it)) }
    pianoParams.salary?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("ise_occ_salario"), it)) }
    pianoParams.date?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("ise_occ_fecha"), it)) }
    pianoParams.situation?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("ise_occ_situacion"), it)) }
    pianoParams.hiring?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("ise_occ_contratacion"), it)) }
    pianoParams.education?.takeIf { it.isNotEmpty() }?.let { add(TrackingProperty(TrackingKeys.keyOf("ise_occ_educacion"), it)) }
}

/**
 * Joined with SITE_LEVEL and the user id to form the prefixed user id, for example "occ-41-123".
 */
private const val PORTAL_ID = 41
private const val SITE_LEVEL = "occ"
