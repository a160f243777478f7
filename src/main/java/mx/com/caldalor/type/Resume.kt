/*
 * Holds the Apollo ObjectType for the GraphQL Resume type, built once.
 */
package mx.com.caldalor.type

import com.apollographql.apollo3.api.ObjectType

public class Resume {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Resume").build()
  }
}
