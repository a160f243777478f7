/*
 * Holds a no-op String callback matching EducationDataForm's text field handlers.
 */
package mx.com.caldalor.wizard.education

internal val educationDataFormEmpty3: (String)->Unit = {}
