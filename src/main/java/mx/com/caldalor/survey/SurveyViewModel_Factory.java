/*
 * Builds SurveyViewModel instances from a SurveyRepository provider. The constructor and create
 * only store the provider, so nothing is fetched until get runs.
 */
package mx.com.caldalor.survey;

import javax.inject.Provider;

import mx.com.caldalor.core.data.survey.SurveyRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  public SurveyViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public SurveyViewModel get() {
    // Each call asks the provider again, so whether two ViewModels share a repository depends on
    // how the repository is bound.
    return newInstance(surveyRepositoryProvider.get());
  }

  public static SurveyViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new SurveyViewModel_Factory(surveyRepositoryProvider);
  }

  // Constructs the ViewModel directly from a repository the caller already holds.
  public static SurveyViewModel newInstance(SurveyRepository surveyRepository) {
    return new SurveyViewModel(surveyRepository);
  }
}
