/*
 * Declares the method through which the object from generatedComponent() injects a
 * PersonalInformationActivity.
 */
package mx.com.caldalor.resume.information;

public interface PersonalInformationActivity_GeneratedInjector {
  void injectPersonalInformationActivity(PersonalInformationActivity personalInformationActivity);
}
