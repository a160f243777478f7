/*
 * Shared keys and fixed values for tag-manager pixel bodies; JvmName lets Java code reach them as
 * static members of AWSTrackingKt.
 */
@file:JvmName("AWSTrackingKt")

package mx.com.caldalor.helper.tagManager

public const val PARAMETER_K_JOB_TYPE: String = "k_jobType"

public const val PARAMETER_K_OS: String = "k_os"

public const val PARAMETER_K_USERID: String = "k_userid"

public const val PARAMETER_S_APPVER: String = "s_appver"

public const val PARAMETER_S_LABEL: String = "s_label"

public const val SIMVAL_EQ: String = "simval="

public const val VALUE_ANDROID: String = "android"
