/*
 * Whatever string it receives, it calls completeDoMail with the text, mails and index captured at
 * construction, wrapping onTextChanged in a MailTagChangeHandler.
 */
package mx.com.caldalor.ui.component

internal class MailTagCompleteHandler(
    private val text: String,
    private val mails: Array<String>,
    private val index: Int,
    private val onTextChanged: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(input: String) {
        completeDoMail(text, mails, index, MailTagChangeHandler(onTextChanged))
    }
}
