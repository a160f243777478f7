/*
 * Gives Moshi custom adapters for a set of properties, written through a plain string-keyed map,
 * and for a whole event; the event adapter asks Moshi for the properties adapter, which lands back
 * in this factory.
 */
package app.analytics

import app.model.Event
import app.model.Property
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class EventAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Matches on type alone, ignoring annotations; null lets Moshi fall through to its other
        // factories.
        return when (type) {
            propertiesType -> {
                val mapAdapter: JsonAdapter<Map<String, Any>> =
                    moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
                PropertySetJsonAdapter(mapAdapter)
            }
            Event::class.java -> EventJsonAdapter(moshi.adapter(propertiesType))
            else -> null
        }
    }

    companion object {
        @JvmStatic
        val propertiesType: ParameterizedType = Types.newParameterizedType(Set::class.java, Property::class.java)
    }
}
