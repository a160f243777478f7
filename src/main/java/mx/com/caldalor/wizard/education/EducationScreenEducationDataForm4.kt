/*
 * Holds a no-op Boolean callback matching EducationDataForm's university handler.
 */
package mx.com.caldalor.wizard.education

internal val educationDataForm4: (Boolean)->Unit = {}
