/*
 * Component method called by the base inject() to fill a JobAdsResultActivity.
 */
package mx.com.caldalor.search;

public interface JobAdsResultActivity_GeneratedInjector {
  void injectJobAdsResultActivity(JobAdsResultActivity JobAdsResultActivity);
}
