/*
 * Declares the one method through which Hilt_SurveyFragment.inject hands over the fragment.
 */
package mx.com.caldalor.search.controller;

public interface SurveyFragment_GeneratedInjector {
  void injectSurveyFragment(SurveyFragment surveyFragment);
}
