/*
 * Text-change callback that writes each new string into the held MutableState, replacing the
 * previous value.
 */
package mx.com.caldalor.kratos.registration

import androidx.compose.runtime.MutableState

private class LastNameChangeHandler(
    private val lastNameState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        lastNameState.value = text
    }
}
