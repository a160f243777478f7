/*
 * Holds constants for login field keys, methods and providers.
 */
package mx.com.caldalor.kratos.login

object LoginCatalog {
    const val PROVIDER = "provider"
    const val GOOGLE = "google"
    const val FACEBOOK = "facebook"
    /**
     * EMAIL holds the value identifier.
     */
    const val EMAIL = "identifier"
    const val METHOD = "method"
    const val PASSWORD = "password"
}
