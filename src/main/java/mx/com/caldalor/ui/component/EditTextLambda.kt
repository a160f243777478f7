package mx.com.caldalor.ui.component

import d0.n_2

// Default no-op callback of EditText.
internal object EditTextLambda : (n_2) -> Unit {
    /**
     * Ignores its argument and has no effect; one shared object instance serves every caller.
     */
    override fun invoke(it: n_2): Unit = Unit
}
