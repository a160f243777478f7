package mx.com.caldalor.type

import M2.y_2

public class UserData {
  public companion object {
    /**
     * Initialized once, when UserData's companion is first loaded, then shared.
     */
    public val type: y_2 = y_2.a_2("UserData").a()
  }
}
