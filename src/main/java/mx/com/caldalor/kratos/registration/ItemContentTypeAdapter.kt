/*
 * Turns an item-level content-type function into an index-based one by passing items[index] to it.
 */
package mx.com.caldalor.kratos.registration

private class ItemContentTypeAdapter(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
