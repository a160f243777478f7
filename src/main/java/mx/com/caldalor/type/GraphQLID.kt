package mx.com.caldalor.type

import M2.p_2

public class GraphQLID {
  public companion object {
    /**
     * ID shares the kotlin.String mapping with String; only the first name differs.
     */
    public val type: p_2 = p_2("ID", "kotlin.String")
  }
}
