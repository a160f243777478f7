/*
 * Converts between a set of properties and a flat JSON map whose keys carry an optional namespace
 * prefix. Reading keeps only entries with supported value types and splits each key into namespace
 * and id; writing rebuilds the prefixed, lowercased keys.
 */
package app.analytics

import app.model.Id
import app.model.Property
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class PropertySetJsonAdapter(
    private val mapAdapter: JsonAdapter<Map<String, Any>>
) : JsonAdapter<Set<Property>>() {
    override fun fromJson(reader: JsonReader): Set<Property>? {
        return mapAdapter.fromJson(reader)?.entries
            ?.mapNotNull {
                val value = it.value
                // Entries whose value is none of these types are dropped by mapNotNull.
                when {
                    value is String -> value
                    value is Int -> value
                    value is Long -> value
                    value is Double -> value
                    value is Boolean -> value
                    value is Array<*> -> value
                    else -> null
                }
                    ?.let { value ->
                        // Keys have the form "namespace:id"; the namespace part is optional
                        val namespacedId = it.key
                        val separatorIndex = namespacedId.indexOf(":")
                        val namespace = if (separatorIndex != -1) {
                            val namespaceId = namespacedId.substring(0, separatorIndex)
                            // An unmatched prefix yields a null namespace, so it is not written
                            // back.
                            Property.Namespace.entries.find { it.namespace == namespaceId }
                        } else {
                            null
                        }
                        // With no colon the index is -1 and substring(0) keeps the whole key;
                        // "x:page_id" has its colon at 1 and keeps "page_id".
                        val id = namespacedId.substring(separatorIndex + 1)
                        Property(Id(id).camelCase(), value, namespace)
                    }
            }
            ?.toSet()
    }

    override fun toJson(writer: JsonWriter, value: Set<Property>?) {
        requireNotNull(value)
        mapAdapter.toJson(
            writer,
            value.associate {
                val prefix = it.namespace?.namespace?.let { "$it:" } ?: ""
                "$prefix${it.name.rawValue.lowercase()}" to it.value
            }
        )
    }
}
