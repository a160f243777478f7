/*
 * Holds the Apollo ObjectType for the GraphQL ResumeCompletedSections type, built only once.
 */
package mx.com.caldalor.type

import com.apollographql.apollo3.api.ObjectType

public class ResumeCompletedSections {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ResumeCompletedSections").build()
  }
}
