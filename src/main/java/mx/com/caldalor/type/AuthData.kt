package mx.com.caldalor.type

import M2.y_2

public class AuthData {
  public companion object {
    /**
     * "AuthData" is a plain string literal; renaming this class leaves it unchanged.
     */
    public val type: y_2 = y_2.a_2("AuthData").a()
  }
}
