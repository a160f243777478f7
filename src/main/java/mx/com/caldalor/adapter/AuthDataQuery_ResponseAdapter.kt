/*
 * Converts the JSON response of AuthDataQuery to and from its Kotlin classes, using one Apollo
 * adapter per nested type. Data reads the authData object, and AuthData reads userProfile and
 * userData, each with its own adapter, into nullable scalar fields. Every fromJson loops on
 * selectName against its RESPONSE_NAMES list and dispatches on the returned index, so fields
 * missing from the response stay null. Every toJson writes each field name in list order, followed
 * by its value or null.
 */
package mx.com.caldalor.adapter

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import mx.com.caldalor.AuthDataQuery

public object AuthDataQuery_ResponseAdapter {
  /**
   * @link AuthDataQuery.Data
   */
  public object Data : com.apollographql.apollo3.api.Adapter<AuthDataQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when branches match, so adding or reordering names means changing the branches too.
     */
    public val RESPONSE_NAMES: List<String> = listOf("authData")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): AuthDataQuery.Data {
      // Starts at null, so a response without authData produces Data(authData = null) instead of
      // failing.
      var _authData: AuthDataQuery.AuthData? = null
      // The loop stops on any index outside the list, which the when sends to break, and then the
      // object is built from whatever was read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the AuthData adapter so the nested JSON object is opened and closed around
          // it, and nullable() returns null for a JSON null without calling AuthData.
          0 -> _authData = AuthData.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthDataQuery.Data(
        authData = _authData
      )
    }

    public override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value:
        AuthDataQuery.Data) {
      // toJson always writes the authData key, and a null value is written as JSON null, not left
      // out.
      writer.name("authData")
      AuthData.obj().nullable().toJson(writer, customScalarAdapters, value.authData)
    }
  }

  /**
   * @link AuthDataQuery.AuthData
   */
  public object AuthData : com.apollographql.apollo3.api.Adapter<AuthDataQuery.AuthData> {
    /**
     * Index 0 selects userProfile and index 1 selects userData in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userProfile", "userData")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        AuthDataQuery.AuthData {
      var _userProfile: AuthDataQuery.UserProfile? = null
      var _userData: AuthDataQuery.UserData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userProfile = UserProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          // The two nested objects are read independently, so either one may be null while the
          // other is filled.
          1 -> _userData = UserData.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthDataQuery.AuthData(
        userProfile = _userProfile,
        userData = _userData
      )
    }

    public override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value:
        AuthDataQuery.AuthData) {
      writer.name("userProfile")
      UserProfile.obj().nullable().toJson(writer, customScalarAdapters, value.userProfile)
      writer.name("userData")
      UserData.obj().nullable().toJson(writer, customScalarAdapters, value.userData)
    }
  }

  /**
   * @link AuthDataQuery.UserProfile
   */
  public object UserProfile : com.apollographql.apollo3.api.Adapter<AuthDataQuery.UserProfile> {
    /**
     * Holds eight names matched by branches 0 to 7. For example, "email" is at index 2 and is
     * stored in _email, and "termsAndConditions" is at index 7.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "userId", "email", "newAccountToken",
        "validEmail", "receiveEmail", "enabledLogin", "termsAndConditions")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        AuthDataQuery.UserProfile {
      // Every field is nullable and starts at null, so a field the response leaves out keeps null
      // in the built UserProfile.
      var _name: String? = null
      var _userId: String? = null
      var _email: String? = null
      var _newAccountToken: Boolean? = null
      var _validEmail: Boolean? = null
      var _receiveEmail: Boolean? = null
      var _enabledLogin: Boolean? = null
      var _termsAndConditions: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Nullable scalar adapters accept a JSON null, which leaves the field null instead
          // of throwing.
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _newAccountToken = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _validEmail = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _receiveEmail = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _enabledLogin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _termsAndConditions = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The constructor receives all eight fields by name, so this call does not depend on the
      // order in which the JSON supplied them.
      return AuthDataQuery.UserProfile(
        name = _name,
        userId = _userId,
        email = _email,
        newAccountToken = _newAccountToken,
        validEmail = _validEmail,
        receiveEmail = _receiveEmail,
        enabledLogin = _enabledLogin,
        termsAndConditions = _termsAndConditions
      )
    }

    /**
     * Writes all eight fields in the same order as RESPONSE_NAMES, each as its name followed by
     * its value, and null values are written as JSON null.
     */
    public override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value:
        AuthDataQuery.UserProfile) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("userId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("newAccountToken")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.newAccountToken)
      writer.name("validEmail")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.validEmail)
      writer.name("receiveEmail")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.receiveEmail)
      writer.name("enabledLogin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabledLogin)
      writer.name("termsAndConditions")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.termsAndConditions)
    }
  }

  /**
   * @link AuthDataQuery.UserData
   */
  public object UserData : com.apollographql.apollo3.api.Adapter<AuthDataQuery.UserData> {
    /**
     * The names map to indices 0 to 2, and only "age" at index 1 is read as a number, using
     * NullableIntAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("resumeId", "age", "educationLevel")

    public override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        AuthDataQuery.UserData {
      var _resumeId: String? = null
      var _age: Int? = null
      var _educationLevel: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _resumeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON number here becomes an Int, and a JSON null leaves age null.
          1 -> _age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _educationLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthDataQuery.UserData(
        resumeId = _resumeId,
        age = _age,
        educationLevel = _educationLevel
      )
    }

    /**
     * Mirrors fromJson: the same three names in the same order, each with the matching nullable
     * adapter.
     */
    public override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value:
        AuthDataQuery.UserData) {
      writer.name("resumeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.resumeId)
      writer.name("age")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("educationLevel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.educationLevel)
    }
  }
}
