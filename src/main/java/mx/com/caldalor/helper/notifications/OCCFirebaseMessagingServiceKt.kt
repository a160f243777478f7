/*
 * Shared constants: extra keys, preference keys for the stored token and its status, the two
 * status values, and the log tag.
 */
@file:JvmName("OCCFirebaseMessagingServiceKt")

package mx.com.caldalor.helper.notifications

const val FCM_PUSH_TYPE = "pushtype"
const val FCM_TYPE = "type"
const val FCM_PREFERENCE = "respuestaRestGoogle"
const val FCM_PREFERENCE_STATUS = "estatusRestGoogle"
const val FCM_STATUS_OK = "OK"
const val FCM_STATUS_ERROR = "ERROR"
const val TAG = "OCCFirebaseMessagingService"
