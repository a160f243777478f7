package mx.com.caldalor.type

import M2.y_2

public class Query {
  public companion object {
    /**
     * "Query" is passed as a literal, independent of this class's own name.
     */
    public val type: y_2 = y_2.a_2("Query").a()
  }
}
