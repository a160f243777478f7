/*
 * Groups fixed values used across the network layer: map keys, header and field names, timeouts,
 * telemetry settings and a list of path fragments. Every member is a compile-time constant except
 * VALUES_SERVICE, which is built once when the object is first used.
 */
package mx.com.caldalor.core.network.utils

object Constant {
    const val EMPTY = ""
    const val TIMEOUT = 7_000
    const val HEADER_LOCATION = "Location"
    const val HTML = "html"
    const val JOB_ORIGIN_KEY = "jobOrigin"
    const val JOB_ID_KEY = "jobId"
    const val RESUME_ID_KEY = "resumeId"
    const val URL_KEY = "url"
    const val METHOD_KEY = "method"
    const val ERROR_KEY = "error"
    const val NO_JOBS_FOUND = "no_jobs_found"
    const val MESSAGE = "message"
    /**
     * Lowercase form of the JOB_ORIGIN_KEY value; the two strings differ only in case, so they
     * don't match each other as map keys.
     */
    const val JOB_ORIGIN = "joborigin"
    const val CONTENT = "content"
    const val RESPONSE = "response"
    const val DELAY_LIMIT_OTL = 100L
    const val TRACE_PARENT = "traceparent"
    /**
     * Matches the port written into both URLs in EndpointCollector.
     */
    const val PORT_COLLECTOR_OTL = 443
    const val SERVICE_NAME_OTL = "app_candidates_android"
    const val SCOPE_NAME_OTL = "app_candidates_android"
    /**
     * SERVICE_NAME_OTL and SCOPE_NAME_OTL hold the same string.
     */
    const val SCOPE_VERSION_OTL = "1.0.0"
    const val TIMEOUT_OTL = 5L
    const val TIMEOUT_OTL_ONE = 1L
    const val APPOINTMENT = "cita"
    const val TYPE_MESSAGE = 0
    const val TYPE_POST_APPLY = "PostApply"

    /**
     * An ArrayList behind a val: the reference stays fixed, but entries can still be added or
     * removed at runtime by any code that reaches it.
     */
    val VALUES_SERVICE = arrayListOf(EMPTY, "/a", "/a.png", "/socket.io", "/v12.0", "/mobile/v3/data","/v4/verify", "/images/logos/", "/v1/firelog/legacy/batchlog", "/companies", "/cdn-photos.example", "/config/", "/mobile/v4/connect")
}
