package mx.com.caldalor.type

import M2.p_2

public class GraphQLFloat {
  public companion object {
    /**
     * GraphQL "Float" maps to kotlin.Float; neither string is compiler-checked.
     */
    public val type: p_2 = p_2("Float", "kotlin.Float")
  }
}
