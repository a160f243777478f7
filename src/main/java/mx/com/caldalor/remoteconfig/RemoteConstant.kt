/*
 * Holds Remote Config parameter key names as compile-time string constants.
 */
package mx.com.caldalor.remoteconfig

object RemoteConstant {

    const val SOCIAL_LOGIN = "social_login_android_prod"

    const val SURVEY_BANNER = "survey_android"

}
