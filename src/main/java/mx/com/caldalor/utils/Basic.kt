/*
 * Groups shared compile-time string constants in one singleton object, usable without an instance.
 */
package mx.com.caldalor.utils

object Basic {
    const val EMPTY_STRING = ""
    const val OTHER = "other"
}
