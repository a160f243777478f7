/*
 * Parameterless callback singleton whose invoke does nothing at all.
 */
package mx.com.caldalor.ui.component

internal data object InputCodeFieldEmptyAction : () -> Unit {
    override fun invoke() {}
}
