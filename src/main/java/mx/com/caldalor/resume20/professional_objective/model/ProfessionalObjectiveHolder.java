/*
 * Declares an empty final class with no fields or methods.
 */
package mx.com.caldalor.resume20.professional_objective.model;

public final class ProfessionalObjectiveHolder {
}
