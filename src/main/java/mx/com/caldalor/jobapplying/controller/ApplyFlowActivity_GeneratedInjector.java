/*
 * This is the injection entry point that Hilt_ApplyFlowActivity calls on its component to fill an
 * ApplyFlowActivity.
 */
package mx.com.caldalor.jobapplying.controller;

public interface ApplyFlowActivity_GeneratedInjector {
  void injectApplyFlowActivity(ApplyFlowActivity applyFlowActivity);
}
