/*
 * Maps the GraphQL Int scalar to kotlin.Int via one shared CustomScalarType.
 */
package mx.com.caldalor.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
