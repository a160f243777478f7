package mx.com.caldalor.type

import M2.y_2

public class Media {
  public companion object {
    /**
     * The string "Media" is not tied to the class name by the compiler.
     */
    public val type: y_2 = y_2.a_2("Media").a()
  }
}
