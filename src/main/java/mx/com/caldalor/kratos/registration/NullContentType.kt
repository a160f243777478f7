/*
 * Stateless singleton content-type function that returns null for every item, including null.
 */
package mx.com.caldalor.kratos.registration

private object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
