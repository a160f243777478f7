/*
 * A single object instance acts as a KeyboardActionScope callback.
 */
package mx.com.caldalor.ui.component

import androidx.compose.foundation.text.KeyboardActionScope

// Default no-op callback of EditTextClickeable.
internal object EditTextClickeableLambda : (KeyboardActionScope) -> Unit {
    /**
     * The scope is left unused, so the keyboard action does nothing.
     */
    override fun invoke(scope: KeyboardActionScope): Unit = Unit
}
