/*
 * Method the component offers for filling a ResumeVisitsActivity's injected members.
 */
package mx.com.caldalor.resumevisits.controller;

public interface ResumeVisitsActivity_GeneratedInjector {
  void injectResumeVisitsActivity(ResumeVisitsActivity ResumeVisitsActivity);
}
