/*
 * Maps the GraphQL String scalar to kotlin.String via one shared CustomScalarType.
 */
package mx.com.caldalor.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
