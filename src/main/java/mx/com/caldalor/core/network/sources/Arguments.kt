/*
 * Groups string constants for a channel, a delete action and a platform.
 */
package mx.com.caldalor.core.network.sources

import androidx.annotation.Keep

@Keep
object Arguments {
     const val ANDROID_CHANNEL = "AndroidCandidate"
     const val DELETE = "delete"
     const val ANDROID = "ANDROID"
}
