/*
 * Declares the single injection method that Hilt_SalaryDetailActivity calls on the component to
 * fill a SalaryDetailActivity's dependencies.
 */
package mx.com.caldalor.resume.salary;

public interface SalaryDetailActivity_GeneratedInjector {
  void injectSalaryDetailActivity(SalaryDetailActivity activity);
}
