package mx.com.caldalor.wizard.experienceinfo;

import P8.a_2;

import mx.com.caldalor.core.data.gpt.GPTRoleRepository;

import y7.b_2;

/**
 * Creates ExperienceGoalsViewModel around a GPTRoleRepository provider and defers the repository
 * lookup to get().
 */
public final class ExperienceGoalsViewModel_Factory implements b_2<ExperienceGoalsViewModel> {
  private final a_2<GPTRoleRepository> gptRoleRepositoryProvider;

  public ExperienceGoalsViewModel_Factory(
      a_2<GPTRoleRepository> gptRoleRepositoryProvider) {
    this.gptRoleRepositoryProvider = gptRoleRepositoryProvider;
  }

  @Override
  public ExperienceGoalsViewModel get() {
    // Each call queries the provider again and returns a new ViewModel.
    return newInstance(gptRoleRepositoryProvider.get());
  }

  public static ExperienceGoalsViewModel_Factory create(
      a_2<GPTRoleRepository> gptRoleRepositoryProvider) {
    return new ExperienceGoalsViewModel_Factory(gptRoleRepositoryProvider);
  }

  public static ExperienceGoalsViewModel newInstance(GPTRoleRepository gptRoleRepository) {
    return new ExperienceGoalsViewModel(gptRoleRepository);
  }
}
