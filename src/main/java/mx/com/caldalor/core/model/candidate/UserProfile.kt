/*
 * Holds a user's id, name, email and account flags; every field has a default, so UserProfile()
 * gives empty strings and false flags.
 */
package mx.com.caldalor.core.model.candidate

data class UserProfile(
    val userId: String? = "",
    val name: String? = "",
    val email: String? = "",
    val enabledLogin: Boolean = false,
    val validEmail: Boolean = false,
    val receiveEmail: Boolean = false,
    val newAccountToken: Boolean = false,
    val termsAndConditions: Boolean = false
)
