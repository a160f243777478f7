package mx.com.caldalor.type

import M2.p_2

public class GraphQLInt {
  public companion object {
    /**
     * "Int" maps to kotlin.Int; both names are unchecked string literals.
     */
    public val type: p_2 = p_2("Int", "kotlin.Int")
  }
}
