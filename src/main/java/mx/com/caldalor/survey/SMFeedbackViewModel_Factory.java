/*
 * Builds SMFeedbackViewModel instances from a SurveyRepository provider. The constructor and
 * create only store the provider, so get is the first point where a repository is fetched.
 */
package mx.com.caldalor.survey;

import javax.inject.Provider;

import mx.com.caldalor.core.data.survey.SurveyRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMFeedbackViewModel_Factory implements Factory<SMFeedbackViewModel> {
  private final Provider<SurveyRepository> repositoryProvider;

  public SMFeedbackViewModel_Factory(Provider<SurveyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SMFeedbackViewModel get() {
    // Each call asks the provider again, so whether instances share one repository depends on how
    // the repository is bound.
    return newInstance(repositoryProvider.get());
  }

  public static SMFeedbackViewModel_Factory create(
      Provider<SurveyRepository> repositoryProvider) {
    return new SMFeedbackViewModel_Factory(repositoryProvider);
  }

  // Constructs the ViewModel directly from a repository the caller already holds.
  public static SMFeedbackViewModel newInstance(SurveyRepository repository) {
    return new SMFeedbackViewModel(repository);
  }
}
