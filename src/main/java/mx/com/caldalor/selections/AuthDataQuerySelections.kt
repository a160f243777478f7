/*
 * Describes, as a tree of compiled Apollo field selections, which fields a query reads under
 * authData: a userProfile object and a userData object, each with its own scalar fields. The
 * private lists are declared child-first so each parent can pass an already built list to
 * selections(), and only __root is public.
 */
package mx.com.caldalor.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import mx.com.caldalor.type.AuthData
import mx.com.caldalor.type.GraphQLBoolean
import mx.com.caldalor.type.GraphQLID
import mx.com.caldalor.type.GraphQLInt
import mx.com.caldalor.type.GraphQLString
import mx.com.caldalor.type.UserData
import mx.com.caldalor.type.UserProfile

public object AuthDataQuerySelections {
  private val __userProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "newAccountToken",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "validEmail",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "receiveEmail",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "enabledLogin",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "termsAndConditions",
      type = GraphQLBoolean.type
    ).build()
  )

  private val __userData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resumeId",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "age",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "educationLevel",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Declared after __userProfile and __userData because object properties initialise in
   * declaration order, so referencing a later list here would pass null.
   */
  private val __authData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userProfile",
      type = UserProfile.type
    ).selections(__userProfile).build(),
    CompiledField.Builder(
      name = "userData",
      type = UserData.type
    ).selections(__userData).build()
  )

  /**
   * Entry point of the tree: a single authData field with no arguments, under which the nested
   * lists apply.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "authData",
      type = AuthData.type
    ).selections(__authData).build()
  )
}
