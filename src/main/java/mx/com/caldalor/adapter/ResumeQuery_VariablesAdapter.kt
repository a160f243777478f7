/*
 * Writes the query's variables as JSON, which here is only the resumeId string. Reading variables
 * back is not supported.
 */
package mx.com.caldalor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import mx.com.caldalor.ResumeQuery

object ResumeQuery_VariablesAdapter : Adapter<ResumeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeQuery {
    // Variables are only ever written, so any attempt to read them fails right away.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumeQuery) {
    // Uses the non-null StringAdapter, so resumeId must have a value here.
    writer.name("resumeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.resumeId)
  }
}
