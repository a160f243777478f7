/*
 * Declares the one method a component exposes to inject a ProfessionalObjectiveActivity's members.
 */
package mx.com.caldalor.resume20.professional_objective.view;

public interface ProfessionalObjectiveActivity_GeneratedInjector {
  void injectProfessionalObjectiveActivity(
      ProfessionalObjectiveActivity professionalObjectiveActivity);
}
