/*
 * Holds the Apollo ObjectType for the GraphQL UserProfile type, built once.
 */
package mx.com.caldalor.type

import com.apollographql.apollo3.api.ObjectType

public class UserProfile {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UserProfile").build()
  }
}
