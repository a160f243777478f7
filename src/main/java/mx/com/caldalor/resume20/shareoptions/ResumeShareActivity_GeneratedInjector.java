/*
 * Declares the one method a component exposes to inject a ResumeShareActivity's members.
 */
package mx.com.caldalor.resume20.shareoptions;

public interface ResumeShareActivity_GeneratedInjector {
  void injectResumeShareActivity(ResumeShareActivity resumeShareActivity);
}
