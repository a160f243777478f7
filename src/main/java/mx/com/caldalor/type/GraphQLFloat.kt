/*
 * Maps the GraphQL Float scalar to kotlin.Float via one shared CustomScalarType.
 */
package mx.com.caldalor.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
