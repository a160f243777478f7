/*
 * Dagger entry point that fills the injected members of SalaryDetailActivity.
 */
package mx.com.caldalor.resume20.salary;

public interface SalaryDetailActivity_GeneratedInjector {
    void injectSalaryDetailActivity(SalaryDetailActivity salaryDetailActivity);
}
