/*
 * Outcomes of a password change request, which the UI observes as a single state.
 */
package mx.com.caldalor.account.password

sealed interface ChangePassState {
    data class Error(val value: String) : ChangePassState
    data object Loading : ChangePassState
    data object Success : ChangePassState
}
