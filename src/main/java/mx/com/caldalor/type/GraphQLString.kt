package mx.com.caldalor.type

import M2.p_2

public class GraphQLString {
  public companion object {
    /**
     * Same Kotlin name as GraphQLID; only the first string tells them apart.
     */
    public val type: p_2 = p_2("String", "kotlin.String")
  }
}
