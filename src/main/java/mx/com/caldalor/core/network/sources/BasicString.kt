/*
 * Groups shared string literals: empty and placeholder values, notification source markers,
 * redirection and offer keys, and JSON error field names.
 */
package mx.com.caldalor.core.network.sources

import androidx.annotation.Keep

@Keep
object BasicString {
    const val EMPTY = ""
    const val HIGH_DASH = "--"
    const val ZERO = "0"
    const val MINUS_ONE = "-1"
    /**
     * LOCAL_NOTIFICATION and PUSH_NOTIFICATION hold the same value, so a comparison against either
     * one matches both.
     */
    const val LOCAL_NOTIFICATION = "notification"
    const val NO_TYPE_CONTENT = "no_type_content"
    const val PUSH_NOTIFICATION = "notification"
    const val SRC_FIREBASE = "firebase"
    const val SRC_LOCAL = "local"
    const val REDIRECTION_TYPE = "RedirectionType"
    const val JOB_UUID = "job_uuid"
    const val OFFER = "oferta"
    const val OFFER_CASE = "Oferta"
    const val OTHER = "other"
    const val SRC_SUM = "sum"
    const val SIM_VAL = "simval"
    const val SPACE = " "
    const val ERRORS = "errors"
    const val CODE = "code"
    const val ERROR = "error"
}
