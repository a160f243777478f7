/*
 * Wraps a text callback and hands each string straight to it.
 */
package mx.com.caldalor.ui.component

internal class MailTagChangeHandler(
    private val onTextChanged: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onTextChanged(text)
    }
}
