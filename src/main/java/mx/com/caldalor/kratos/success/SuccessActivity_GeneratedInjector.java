/*
 * Declares the single injection method that the activity component cast in inject must offer.
 */
package mx.com.caldalor.kratos.success;

public interface SuccessActivity_GeneratedInjector {
  void injectSuccessActivity(SuccessActivity successActivity);
}
