/*
 * Supplies ExperienceGoalsViewModel objects to Dagger from a single provider of GPTRoleRepository;
 * each get() resolves the repository and passes it to newInstance, which calls the constructor, so
 * every get() yields a new view model.
 */
package mx.com.caldalor.wizard.experienceinfo;

import javax.inject.Provider;

import mx.com.caldalor.core.data.gpt.GPTRoleRepository;

import dagger.internal.Factory;

public final class ExperienceGoalsViewModel_Factory implements Factory<ExperienceGoalsViewModel> {
  private final Provider<GPTRoleRepository> gptRoleRepositoryProvider;

  public ExperienceGoalsViewModel_Factory(
      Provider<GPTRoleRepository> gptRoleRepositoryProvider) {
    this.gptRoleRepositoryProvider = gptRoleRepositoryProvider;
  }

  @Override
  public ExperienceGoalsViewModel get() {
    return newInstance(gptRoleRepositoryProvider.get());
  }

  public static ExperienceGoalsViewModel_Factory create(
      Provider<GPTRoleRepository> gptRoleRepositoryProvider) {
    return new ExperienceGoalsViewModel_Factory(gptRoleRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without a provider.
   */
  public static ExperienceGoalsViewModel newInstance(GPTRoleRepository gptRoleRepository) {
    return new ExperienceGoalsViewModel(gptRoleRepository);
  }
}
