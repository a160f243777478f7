/*
 * Flips the shared Boolean state on each call, so composables that read it recompose.
 */
package mx.com.caldalor.ui.component

import androidx.compose.runtime.MutableState

internal class PasswordVisibilityToggle(
    private val passwordVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        passwordVisible.value = passwordVisible.value.not()
    }
}
