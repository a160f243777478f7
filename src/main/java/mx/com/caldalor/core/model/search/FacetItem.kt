/*
 * Plain holder of a facet id and description with a changeable value.
 */
package mx.com.caldalor.core.model.search

data class FacetItem(
    val id: String,
    val description: String,
    var value: String
)
