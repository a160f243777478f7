package mx.com.caldalor.type

import M2.y_2

public class ResumeCompletedSections {
  public companion object {
    /**
     * The literal repeats the class name but is not derived from it.
     */
    public val type: y_2 = y_2.a_2("ResumeCompletedSections").a()
  }
}
