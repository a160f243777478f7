/*
 * String error codes; ASS-2, ASS-3 and ASS-6 share a prefix, so only exact matches separate them.
 */
package mx.com.caldalor.utils

object ErrorCodes {
    const val UNAVAILABLE = "UNV"
    const val ERROR_403_1 = "403-1"
    const val ERROR_TOKEN = "TKE"
    const val ERROR_ASS_6 = "ASS-6"
    const val ERROR_ASS_3 = "ASS-3"
    const val ERROR_PXYS_3 = "PXYS-3"
    const val ERROR_MYS_2 = "MYS-2"
    const val ERROR_ASS_2 = "ASS-2"
}
