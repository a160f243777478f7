package mx.com.caldalor.core.data.kratos

import mx.com.caldalor.core.model.kratos.Node

/**
 * Custom comparator interface implementation to order the UI elements by their position in the given order;
 * names that are not in the order go last.
 */
class OrderUiComparator(private val orderDict: Map<String, Int>, private val order: List<Any?>) :
    Comparator<Node> {
    override fun compare(o1: Node, o2: Node): Int {
        // Names missing from orderDict, including a null name, get order.size. With three ordered
        // names, an unknown name gets 3 and sorts last.
        val i = orderDict[o1.attributes.name] ?: order.size
        val j = orderDict[o2.attributes.name] ?: order.size
        return compareValues(i, j)
    }

}
