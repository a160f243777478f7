/*
 * Groups the display data, edit flags and callbacks so DraftForm takes them as one argument.
 */
package mx.com.caldalor.wizard.draft

data class DraftVM(
    val dataForm: DraftDataForm,
    val edit: DraftEdit,
    val actions: DraftActions
)
