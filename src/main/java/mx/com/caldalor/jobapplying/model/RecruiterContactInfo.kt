/*
 * Holds a recruiter's name, phone and email, each of which may be null.
 */
package mx.com.caldalor.jobapplying.model

data class RecruiterContactInfo(
    val name: String?,
    val phone: String?,
    val email: String?,
)
