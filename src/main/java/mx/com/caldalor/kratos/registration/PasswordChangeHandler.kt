/*
 * Text-change callback that writes each new string into the password MutableState, replacing the
 * previous value.
 */
package mx.com.caldalor.kratos.registration

import androidx.compose.runtime.MutableState

private class PasswordChangeHandler(
    private val passwordState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        passwordState.value = text
    }
}
