/*
 * Stateless singleton callback that takes no arguments and does nothing when invoked.
 */
package mx.com.caldalor.kratos.registration

private object NodeLastNameInputNoOp : () -> Unit {
    override fun invoke() {
    }
}
