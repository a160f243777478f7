/*
 * The two outcome values for the draft screen; DraftForm also accepts null.
 */
package mx.com.caldalor.wizard.draft

sealed class DraftState {
    data object Success : DraftState()
    data object Error : DraftState()
}
