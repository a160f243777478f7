/*
 * Text callback singleton; invoke discards the text and returns immediately.
 */
package mx.com.caldalor.ui.component

internal data object SearchInputPreviewOnChange : (String) -> Unit {
    override fun invoke(text: String) {}
}
