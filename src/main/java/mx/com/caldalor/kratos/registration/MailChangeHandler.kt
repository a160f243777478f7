/*
 * Text-change callback that writes each new string into the mail MutableState, replacing the old
 * value.
 */
package mx.com.caldalor.kratos.registration

import androidx.compose.runtime.MutableState

private class MailChangeHandler(
    private val mailState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        mailState.value = text
    }
}
