/*
 * Describes, as compiled Apollo selections, which fields a resume query reads: a completion flag,
 * the profile document, per-section completion flags, personal details and the photo name. Leaf
 * lists are declared before the lists that nest them, since object properties initialise top to
 * bottom, and __root ties the tree to the resume field with its id argument.
 */
package mx.com.caldalor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import mx.com.caldalor.type.GraphQLBoolean
import mx.com.caldalor.type.GraphQLString
import mx.com.caldalor.type.Media
import mx.com.caldalor.type.Resume
import mx.com.caldalor.type.ResumeCompletedSections
import mx.com.caldalor.type.ResumePersonalInformation

public object ResumeQuerySelections {
  private val __completedSections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "education",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "personalInformation",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "professionalExperience",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "professionalInterests",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * All location and birth date fields are read as strings, including the country and state ids.
   */
  private val __personalInformation1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "birthDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "countryId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "stateId",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only the media name is selected for the photo.
   */
  private val __photo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The three object-typed fields take their child lists through selections(), while the two
   * scalar fields have none.
   */
  private val __resume: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isCompleted",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "profileDocument",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "completedSections",
      type = ResumeCompletedSections.type
    ).selections(__completedSections).build(),
    CompiledField.Builder(
      name = "personalInformation",
      type = ResumePersonalInformation.type
    ).selections(__personalInformation1).build(),
    CompiledField.Builder(
      name = "photo",
      type = Media.type
    ).selections(__photo).build()
  )

  /**
   * The id argument is not a literal: CompiledVariable binds it to the operation variable
   * resumeId, so its value is taken from the variable of that name supplied when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resume",
      type = Resume.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("resumeId")
      ).build()
    )).selections(__resume).build()
  )
}
