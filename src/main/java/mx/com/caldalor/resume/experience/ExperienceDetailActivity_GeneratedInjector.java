/*
 * Declares the method that the object returned by generatedComponent() implements to inject an
 * ExperienceDetailActivity.
 */
package mx.com.caldalor.resume.experience;

public interface ExperienceDetailActivity_GeneratedInjector {
  void injectExperienceDetailActivity(ExperienceDetailActivity experienceDetailActivity);
}
