/*
 * Plain data holder for a tag's id, description, salary bounds, catalog type and order.
 */
package mx.com.caldalor.search.model

data class ResultTag(
    var id: String,
    var description: String,
    var minSal: String,
    var maxSal: String,
    var catalogType: Int,
    var order: Int
)
