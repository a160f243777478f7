/*
 * Lists error labels; JOBS_NOT_FOUND holds the same string as Constant.NO_JOBS_FOUND.
 */
package mx.com.caldalor.core.network.utils

object ErrorTelemetry {
    const val INCORRECT_PASSWORD = "IncorrectUserPassword"
    const val SERVICE_UNAVAILABLE = "service_unavailable"
    const val EXPIRED_SESSION = "SessionExpired"
    const val JOBS_NOT_FOUND = "no_jobs_found"
}
