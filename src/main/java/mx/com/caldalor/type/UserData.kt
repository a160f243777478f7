/*
 * Holds the Apollo ObjectType for the GraphQL UserData type, built once.
 */
package mx.com.caldalor.type

import com.apollographql.apollo3.api.ObjectType

public class UserData {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UserData").build()
  }
}
