/*
 * Constants shared by registration code: Int codes for the terms and privacy resources, and string
 * keys for form fields. Most keys are dotted paths such as traits.name.first.
 */
package mx.com.caldalor.kratos.registration

object RegistrationCatalog {

    // Terms and Conditions
    const val RESOURCE_TERMS = 1
    const val RESOURCE_PRIVACY = 2

    // Traits
    const val TRAIT_ID = "traits.board.id"
    const val TRAIT_METHOD = "traits.app.method"
    const val TRAIT_ISBTMP = "traits.board.isBTMP"

    const val NAME_FIRST = "traits.name.first"
    const val NAME_LAST = "traits.name.last"

    const val EMAIL = "traits.email"

    const val PROVIDER = "provider"
    const val METHOD = "method"

    const val PASSWORD = "password"
    const val DEVICE = "traits.app.device"
    const val VERSION = "traits.app.version"
}
