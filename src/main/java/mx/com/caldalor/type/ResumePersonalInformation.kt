package mx.com.caldalor.type

import M2.y_2

public class ResumePersonalInformation {
  public companion object {
    /**
     * Same pattern: a name string, then a() on the returned value.
     */
    public val type: y_2 = y_2.a_2("ResumePersonalInformation").a()
  }
}
