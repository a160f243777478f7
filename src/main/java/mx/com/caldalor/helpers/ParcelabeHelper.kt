/*
 * Reads a Parcelable extra by name, using the class-typed getter on API 33 and up and the
 * deprecated untyped one below.
 */
package mx.com.caldalor.helpers

import android.content.Intent
import android.os.Build

@Suppress("DEPRECATION")
fun Intent.parcelableCompat(name: String, toClass: Class<*>): Any? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, toClass)
    } else {
        getParcelableExtra(name)
    }
}
