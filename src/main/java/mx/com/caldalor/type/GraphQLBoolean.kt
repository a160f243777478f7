package mx.com.caldalor.type

import M2.p_2

public class GraphQLBoolean {
  public companion object {
    /**
     * Both names are plain strings, so a misspelling still compiles.
     */
    public val type: p_2 = p_2("Boolean", "kotlin.Boolean")
  }
}
