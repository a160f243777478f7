/*
 * Defines a GraphQL query that fetches one resume by its ID, along with the typed classes its
 * response is decoded into. The client writes resumeId through serializeVariables, sends the
 * document text, and parses the reply with the adapter from adapter() into Data. The nested
 * classes mirror the document's selection set field for field. Every field is nullable, so absent
 * values arrive as null rather than failing the decode.
 */
package mx.com.caldalor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import mx.com.caldalor.adapter.ResumeQuery_ResponseAdapter
import mx.com.caldalor.adapter.ResumeQuery_VariablesAdapter
import mx.com.caldalor.selections.ResumeQuerySelections
import mx.com.caldalor.type.Query

data class ResumeQuery(val resumeId: String) : com.apollographql.apollo3.api.Query<ResumeQuery.Data> {
    override fun adapter(): Adapter<Data> = ResumeQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The root is the "data" field of the Query type with the generated selections, so it must
     * stay in step with the document text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(ResumeQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables adapter writes this instance's resumeId as the $resumeId variable, which
        // the document declares as ID!.
        ResumeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class CompletedSections(
        val education: Boolean?,
        val personalInformation: Boolean?,
        val professionalExperience: Boolean?,
        val professionalInterests: Boolean?,
    )

    /**
     * resume is null when the response carries no resume.
     */
    data class Data(val resume: Resume?) : com.apollographql.apollo3.api.Query.Data

    data class PersonalInformation(
        val birthDate: String?,
        val city: String?,
        val countryId: String?,
        val stateId: String?,
    )

    data class Photo(val name: String?)

    data class Resume(
        val isCompleted: Boolean?,
        val profileDocument: String?,
        val completedSections: CompletedSections?,
        val personalInformation: PersonalInformation?,
        val photo: Photo?,
    )

    companion object {
        const val OPERATION_ID: String = "9c59d1d5696b6861020d5526e2ff47c351d4d8ab117b3ebb09b11f040af5e8e1"

        const val OPERATION_NAME: String = "Resume"

        /**
         * The ${'$'} escape keeps the literal GraphQL dollar signs out of Kotlin string templates,
         * and every field here must match the data classes and the response adapter.
         */
        val OPERATION_DOCUMENT: String
            get() = "query Resume(${'$'}resumeId: ID!) { resume(id: ${'$'}resumeId) { isCompleted profileDocument completedSections { education personalInformation professionalExperience professionalInterests } personalInformation { birthDate city countryId stateId } photo { name } } }"
    }
}
