/*
 * Injection entry point that fills an SMFeedbackFragment's dependencies from its component.
 */
package mx.com.caldalor.survey;

public interface SMFeedbackFragment_GeneratedInjector {
  void injectSMFeedbackFragment(SMFeedbackFragment smFeedbackFragment);
}
