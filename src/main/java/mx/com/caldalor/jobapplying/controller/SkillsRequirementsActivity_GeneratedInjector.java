/*
 * This is the injection entry point that Hilt_SkillsRequirementsActivity calls on its component to
 * fill a SkillsRequirementsActivity.
 */
package mx.com.caldalor.jobapplying.controller;

public interface SkillsRequirementsActivity_GeneratedInjector {
  void injectSkillsRequirementsActivity(SkillsRequirementsActivity skillsRequirementsActivity);
}
