/*
 * Dagger entry point that fills the injected members of MyAppliesActivity.
 */
package mx.com.caldalor.myapplies;

public interface MyAppliesActivity_GeneratedInjector {
    void injectMyAppliesActivity(MyAppliesActivity myAppliesActivity);
}
