/*
 * Lets the generated component inject members into an ExpertiseAreasActivity.
 */
package mx.com.caldalor.resume20.expertiseareas;

public interface ExpertiseAreasActivity_GeneratedInjector {
  void injectExpertiseAreasActivity(ExpertiseAreasActivity expertiseAreasActivity);
}
