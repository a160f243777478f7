/*
 * Contract through which the component injects a SkillAddActivity instance.
 */
package mx.com.caldalor.resume20.skills.view;

public interface SkillAddActivity_GeneratedInjector {
  void injectSkillAddActivity(SkillAddActivity skillAddActivity);
}
