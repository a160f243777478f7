/*
 * Turns an item-level key function into an index-based one by passing items[index] to it.
 */
package mx.com.caldalor.kratos.registration

private class ItemKeyAdapter(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
