/*
 * Holds a no-op String callback matching EducationDataForm's text field handlers.
 */
package mx.com.caldalor.wizard.education

internal val educationDataFormSec1: (String)->Unit = {}
