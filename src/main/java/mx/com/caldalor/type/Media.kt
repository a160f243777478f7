/*
 * Holds the Apollo ObjectType for the GraphQL Media type, built once.
 */
package mx.com.caldalor.type

import com.apollographql.apollo3.api.ObjectType

public class Media {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Media").build()
  }
}
