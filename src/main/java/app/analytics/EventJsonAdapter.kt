/*
 * Writes an event as one JSON object holding its name and, under "data", its properties as
 * produced by the properties adapter.
 */
package app.analytics

import app.model.Event
import app.model.Property
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Write-only adapter for events; reading is not supported.
 */
internal class EventJsonAdapter(
    private val propertiesAdapter: JsonAdapter<Set<Property>>
) : JsonAdapter<Event>() {
    override fun fromJson(reader: JsonReader): Event = TODO("Not supported")

    override fun toJson(writer: JsonWriter, value: Event?) {
        requireNotNull(value)
        // The receiver is the writer just after the "data" name, so endObject closes the outer
        // object.
        with(writer.beginObject().name("name").value(value.name).name("data")) {
            propertiesAdapter.toJson(this, value.properties)
            endObject()
        }
    }
}
