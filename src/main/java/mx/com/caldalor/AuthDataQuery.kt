/*
 * Describes the AuthData GraphQL query for Apollo. document(), id() and name() give the
 * operation's text, hash and name, and rootField() gives its compiled selections. adapter() parses
 * the response JSON into the nested Data classes. Every field is nullable, so a value that is
 * missing or null in the answer comes through as null.
 */
package mx.com.caldalor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import mx.com.caldalor.adapter.AuthDataQuery_ResponseAdapter
import mx.com.caldalor.selections.AuthDataQuerySelections
import mx.com.caldalor.type.Query

/**
 * The signed-in candidate's profile and resume data. It takes no variables: the server knows the
 * candidate from the token and userid headers.
 */
class AuthDataQuery : com.apollographql.apollo3.api.Query<AuthDataQuery.Data> {
    override fun adapter(): Adapter<Data> = AuthDataQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(AuthDataQuerySelections.__root).build()

    /**
     * Writes nothing because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * With no variables, every instance describes the same request. Any two instances are
     * therefore equal, and hashCode depends only on the class, which keeps the two methods
     * consistent.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    data class Data(val authData: AuthData?) : com.apollographql.apollo3.api.Query.Data

    data class AuthData(
        val userProfile: UserProfile?,
        val userData: UserData?,
    )

    data class UserProfile(
        val name: String?,
        val userId: String?,
        val email: String?,
        val newAccountToken: Boolean?,
        val validEmail: Boolean?,
        val receiveEmail: Boolean?,
        val enabledLogin: Boolean?,
        val termsAndConditions: Boolean?,
    )

    data class UserData(
        val resumeId: String?,
        val age: Int?,
        val educationLevel: String?,
    )

    companion object {
        /**
         * Returned by id(), so Apollo can send it in place of the full document.
         */
        const val OPERATION_ID: String = "fd69dc2b84b0e5efd512a1e298fdc0d9c45571ced0a981e19a244ec30365041c"

        const val OPERATION_NAME: String = "AuthData"

        /**
         * The query text must match the selections in rootField() and the fields of the Data
         * classes, or parsing falls out of step with the request.
         */
        val OPERATION_DOCUMENT: String
            get() = "query AuthData { authData { userProfile { name userId email newAccountToken validEmail receiveEmail enabledLogin termsAndConditions } userData { resumeId age educationLevel } } }"
    }
}
