/*
 * One Boolean flag each for level, institution and career, all defaulting to false.
 */
package mx.com.caldalor.wizard.education

data class EducationValidation(
    val level: Boolean = false,
    val institution: Boolean = false,
    val career: Boolean = false
)
