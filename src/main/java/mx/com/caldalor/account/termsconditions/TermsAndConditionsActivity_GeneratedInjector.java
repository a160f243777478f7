/*
 * Target interface that the activity's component is cast to so it can inject one
 * TermsAndConditionsActivity.
 */
package mx.com.caldalor.account.termsconditions;

public interface TermsAndConditionsActivity_GeneratedInjector {
  void injectTermsAndConditionsActivity(TermsAndConditionsActivity termsAndConditionsActivity);
}
