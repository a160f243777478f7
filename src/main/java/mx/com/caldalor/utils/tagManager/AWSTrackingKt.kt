/*
 * Shared parameter names and fixed values that the tracking code uses as keys and values in pixel
 * and CTR event bodies.
 */
@file:JvmName("AWSTrackingKt")

package mx.com.caldalor.utils.tagManager

const val PARAMETER_K_JOB_TYPE = "k_jobType"

const val PARAMETER_S_LABEL = "s_label"
const val SIMVAL_EQ = "simval="
const val PIANO_ERROR = "piano_error"
const val VALUE_ANDROID: String = "android"
const val PARAMETER_K_OS: String = "k_os"
const val PARAMETER_S_APPVER: String = "s_appver"
const val PARAMETER_K_USERID: String = "k_userid"
