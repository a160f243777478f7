/*
 * Stateless singleton text callback that accepts a string and ignores it entirely.
 */
package mx.com.caldalor.kratos.registration

private object NodeNameInputTextNoOp : (String) -> Unit {
    override fun invoke(text: String) {

    }
}
