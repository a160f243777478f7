/*
 * Lists five input kinds: hidden, text, password, submit and email.
 */
package mx.com.caldalor.kratos

enum class FormViewType {
    HIDDEN,
    TEXT,
    PASSWORD,
    SUBMIT,
    EMAIL
}
