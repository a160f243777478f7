/*
 * Pairs each field's current value with its change handler, defaulting to empty strings, false and
 * no-op lambdas.
 */
package mx.com.caldalor.wizard.education

data class EducationDataForm(
    val level: Pair<String, (String)->Unit> = "" to {},
    val institution: Pair<String, (String)->Unit> = "" to {},
    val career: Pair<String, (String)->Unit> = "" to {},
    val university: Pair<Boolean, (Boolean)->Unit> = false to {},
)
