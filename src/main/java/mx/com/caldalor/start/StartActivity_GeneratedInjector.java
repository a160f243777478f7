/*
 * Declares the single method a component implements to inject a StartActivity.
 */
package mx.com.caldalor.start;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
