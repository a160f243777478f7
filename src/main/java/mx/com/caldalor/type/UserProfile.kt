package mx.com.caldalor.type

import M2.y_2

public class UserProfile {
  public companion object {
    /**
     * "UserProfile" is a literal; renaming the class does not change it.
     */
    public val type: y_2 = y_2.a_2("UserProfile").a()
  }
}
