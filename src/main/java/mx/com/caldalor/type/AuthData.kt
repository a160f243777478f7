/*
 * Exposes the GraphQL AuthData object type as one shared Apollo ObjectType.
 */
package mx.com.caldalor.type

import com.apollographql.apollo3.api.ObjectType

public class AuthData {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AuthData").build()
  }
}
