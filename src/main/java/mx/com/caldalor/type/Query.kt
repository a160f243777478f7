/*
 * Holds the Apollo ObjectType for the GraphQL Query type, built once.
 */
package mx.com.caldalor.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
