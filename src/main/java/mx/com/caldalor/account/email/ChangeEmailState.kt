/*
 * Closed set of states an email change reports: loading, success, or an error message.
 */
package mx.com.caldalor.account.email

sealed interface ChangeEmailState {
    data object Loading : ChangeEmailState
    data object Success : ChangeEmailState
    data class Error(val value: String) : ChangeEmailState
}
