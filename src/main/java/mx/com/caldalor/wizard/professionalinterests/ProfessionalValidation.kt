/*
 * Holds one flag each for jobTitle, specialty area and specialty work; all default to false.
 */
package mx.com.caldalor.wizard.professionalinterests

import androidx.compose.runtime.Stable

@Stable
data class ProfessionalValidation(
    val jobTitle: Boolean = false,
    val specialtyArea: Boolean = false,
    val specialtyWork: Boolean = false
)
