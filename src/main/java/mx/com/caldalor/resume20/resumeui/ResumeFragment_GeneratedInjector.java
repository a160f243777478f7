/*
 * Declares the one method a component exposes to inject a ResumeFragment's members.
 */
package mx.com.caldalor.resume20.resumeui;

public interface ResumeFragment_GeneratedInjector {
  void injectResumeFragment(ResumeFragment resumeFragment);
}
