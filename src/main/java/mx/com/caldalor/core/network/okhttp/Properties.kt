/*
 * Holds a single TIMEOUT constant set to 5000.
 */
package mx.com.caldalor.core.network.okhttp

object Properties {

    const val TIMEOUT = 5000
}
