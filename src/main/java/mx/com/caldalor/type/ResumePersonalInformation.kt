/*
 * Holds the Apollo ObjectType for the GraphQL ResumePersonalInformation type, built only once.
 */
package mx.com.caldalor.type

import com.apollographql.apollo3.api.ObjectType

public class ResumePersonalInformation {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ResumePersonalInformation").build()
  }
}
