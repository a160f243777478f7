/*
 * This is the injection entry point that Hilt_JobAdDetailActivity calls on its component to fill a
 * JobAdDetailActivity.
 */
package mx.com.caldalor.jobad;

public interface JobAdDetailActivity_GeneratedInjector {
  void injectJobAdDetailActivity(JobAdDetailActivity jobAdDetailActivity);
}
