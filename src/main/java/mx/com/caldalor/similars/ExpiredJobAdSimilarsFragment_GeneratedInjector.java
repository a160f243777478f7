/*
 * Declares the call through which Hilt's generated component injects an
 * ExpiredJobAdSimilarsFragment.
 */
package mx.com.caldalor.similars;

public interface ExpiredJobAdSimilarsFragment_GeneratedInjector {
  void injectExpiredJobAdSimilarsFragment(ExpiredJobAdSimilarsFragment expiredJobAdSimilarsFragment);
}
