/*
 * Declares the one method through which Hilt_JobSearchFragment.inject hands over the fragment.
 */
package mx.com.caldalor.search.controller;

public interface JobSearchFragment_GeneratedInjector {
  void injectJobSearchFragment(JobSearchFragment jobSearchFragment);
}
