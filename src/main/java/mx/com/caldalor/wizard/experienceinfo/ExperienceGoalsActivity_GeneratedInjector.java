/*
 * Declares the hook that Hilt_ExperienceGoalsActivity.inject calls on its component to inject an
 * ExperienceGoalsActivity.
 */
package mx.com.caldalor.wizard.experienceinfo;

public interface ExperienceGoalsActivity_GeneratedInjector {
  void injectExperienceGoalsActivity(ExperienceGoalsActivity experienceGoalsActivity);
}
