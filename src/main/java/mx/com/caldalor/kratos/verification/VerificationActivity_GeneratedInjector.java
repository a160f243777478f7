/*
 * Declares the single injection method that the activity component cast in inject must offer.
 */
package mx.com.caldalor.kratos.verification;

public interface VerificationActivity_GeneratedInjector {
  void injectVerificationActivity(VerificationActivity verificationActivity);
}
