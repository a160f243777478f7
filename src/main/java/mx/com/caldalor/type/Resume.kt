package mx.com.caldalor.type

import M2.y_2

public class Resume {
  public companion object {
    /**
     * Built once with the companion object and reused on every access.
     */
    public val type: y_2 = y_2.a_2("Resume").a()
  }
}
