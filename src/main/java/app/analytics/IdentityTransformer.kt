/*
 * Passes data through unchanged in both directions, applying no transformation.
 */
package app.analytics

internal object IdentityTransformer : DataTransformer {
    override fun encode(data: String): String = data
    override fun decode(data: String): String = data
}
