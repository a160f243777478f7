/*
 * Creates a new MutableState that starts at false on each call, so separate callers never share
 * it.
 */
package mx.com.caldalor.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal data object PasswordVisibleStateInit : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
