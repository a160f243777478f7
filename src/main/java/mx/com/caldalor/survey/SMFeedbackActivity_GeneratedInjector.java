/*
 * Injection entry point that fills an SMFeedbackActivity's dependencies from its component.
 */
package mx.com.caldalor.survey;

public interface SMFeedbackActivity_GeneratedInjector {
  void injectSMFeedbackActivity(SMFeedbackActivity smFeedbackActivity);
}
