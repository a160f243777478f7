/*
 * Converts the JSON response of the resume query to and from the ResumeQuery data classes. The
 * Data adapter reads the top-level "resume" object and hands it to the Resume adapter. Resume
 * hands its nested objects to the CompletedSections, PersonalInformation and Photo adapters, each
 * through obj().nullable(), so a JSON null becomes null and an object is opened and closed around
 * the inner adapter. Every fromJson starts each field as null, fills the fields whose names match,
 * and builds the result once the names run out. Every toJson writes all of its fields in a fixed
 * order, nulls included.
 */
package mx.com.caldalor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import mx.com.caldalor.ResumeQuery

object ResumeQuery_ResponseAdapter {
  /**
   * Root adapter: its caller must have opened the response object, because this adapter is not
   * wrapped in obj().
   */
  object Data : Adapter<ResumeQuery.Data> {
    /**
     * Positions in this list are the numbers matched by the when branches in fromJson, so
     * reordering names without renumbering the branches would fill the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "resume",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeQuery.Data {
      var _resume: ResumeQuery.Resume? = null

      // Loops until selectName returns an index outside RESPONSE_NAMES, so any field that never
      // appears stays null. For example, {"resume":{"isCompleted":true}} gives Data(resume =
      // Resume(isCompleted = true, every other field null)).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Field order in the JSON does not matter; if a name repeats, the last value read wins.
          0 -> _resume = Resume.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ResumeQuery.Data(
        resume = _resume
      )
    }

    /**
     * Writes only the field name and value; the enclosing object must be opened and closed by the
     * caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumeQuery.Data) {
      writer.name("resume")
      Resume.obj().nullable().toJson(writer, customScalarAdapters, value.resume)
    }
  }

  /**
   * Reads a mix of scalars and nested objects; each nested field may be absent or null without
   * failing the parse.
   */
  object Resume : Adapter<ResumeQuery.Resume> {
    val RESPONSE_NAMES: List<String> = listOf(
      "isCompleted",
      "profileDocument",
      "completedSections",
      "personalInformation",
      "photo",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeQuery.Resume {
      // Every field starts as null, so a key missing from the JSON and a key sent as JSON null
      // give the same result.
      var _isCompleted: Boolean? = null
      var _profileDocument: String? = null
      var _completedSections: ResumeQuery.CompletedSections? = null
      var _personalInformation: ResumeQuery.PersonalInformation? = null
      var _photo: ResumeQuery.Photo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isCompleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _profileDocument = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Nested object adapters are wrapped again on each call rather than cached.
          2 -> _completedSections = CompletedSections.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _personalInformation = PersonalInformation.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _photo = Photo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field is required, so an empty object {} still gives a Resume with every property null.
      return ResumeQuery.Resume(
        isCompleted = _isCompleted,
        profileDocument = _profileDocument,
        completedSections = _completedSections,
        personalInformation = _personalInformation,
        photo = _photo
      )
    }

    /**
     * The writing order matches RESPONSE_NAMES, so a round trip through fromJson and toJson keeps
     * the same keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumeQuery.Resume) {
      writer.name("isCompleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)
      writer.name("profileDocument")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileDocument)
      writer.name("completedSections")
      CompletedSections.obj().nullable().toJson(writer, customScalarAdapters, value.completedSections)
      writer.name("personalInformation")
      PersonalInformation.obj().nullable().toJson(writer, customScalarAdapters, value.personalInformation)
      writer.name("photo")
      Photo.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
    }
  }

  /**
   * Four nullable flags, one per section; null means the response did not set that section.
   */
  object CompletedSections : Adapter<ResumeQuery.CompletedSections> {
    val RESPONSE_NAMES: List<String> = listOf(
      "education",
      "personalInformation",
      "professionalExperience",
      "professionalInterests",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeQuery.CompletedSections {
      var _education: Boolean? = null
      var _personalInformation: Boolean? = null
      var _professionalExperience: Boolean? = null
      var _professionalInterests: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each flag is read through NullableBooleanAdapter, so JSON null stays null instead of
          // becoming false.
          0 -> _education = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _personalInformation = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _professionalExperience = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _professionalInterests = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ResumeQuery.CompletedSections(
        education = _education,
        personalInformation = _personalInformation,
        professionalExperience = _professionalExperience,
        professionalInterests = _professionalInterests
      )
    }

    /**
     * All four keys are always written, even when a flag is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumeQuery.CompletedSections) {
      writer.name("education")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.education)
      writer.name("personalInformation")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.personalInformation)
      writer.name("professionalExperience")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.professionalExperience)
      writer.name("professionalInterests")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.professionalInterests)
    }
  }

  /**
   * All four values are kept as strings, with no date or number parsing.
   */
  object PersonalInformation : Adapter<ResumeQuery.PersonalInformation> {
    val RESPONSE_NAMES: List<String> = listOf(
      "birthDate",
      "city",
      "countryId",
      "stateId",
    )

    /**
     * If the server leaves out any of these keys, the matching value is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeQuery.PersonalInformation {
      var _birthDate: String? = null
      var _city: String? = null
      var _countryId: String? = null
      var _stateId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _birthDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _countryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _stateId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ResumeQuery.PersonalInformation(
        birthDate = _birthDate,
        city = _city,
        countryId = _countryId,
        stateId = _stateId
      )
    }

    /**
     * Writes the strings back unchanged under the same four names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumeQuery.PersonalInformation) {
      writer.name("birthDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.birthDate)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("countryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryId)
      writer.name("stateId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stateId)
    }
  }

  /**
   * Holds only the photo's name string.
   */
  object Photo : Adapter<ResumeQuery.Photo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
    )

    /**
     * An empty object gives Photo(name = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeQuery.Photo {
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ResumeQuery.Photo(
        name = _name
      )
    }

    /**
     * Writes the name key even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumeQuery.Photo) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
