/*
 * Immutable pair of name and mail strings for a draft form.
 */
package mx.com.caldalor.wizard.draft

data class DraftDataForm(
    val name: String,
    val mail: String
)
