/*
 * Supplies CandidateInfoViewModel objects to Dagger. The factory keeps a provider of
 * UpdaterRepository, and each get() asks it for a repository and hands that to newInstance, so
 * every get() constructs a fresh view model.
 */
package mx.com.caldalor.wizard.candidateinfo;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;

import dagger.internal.Factory;

public final class CandidateInfoViewModel_Factory implements Factory<CandidateInfoViewModel> {
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  public CandidateInfoViewModel_Factory(Provider<UpdaterRepository> updaterRepositoryProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
  }

  @Override
  public CandidateInfoViewModel get() {
    return newInstance(updaterRepositoryProvider.get());
  }

  public static CandidateInfoViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider) {
    return new CandidateInfoViewModel_Factory(updaterRepositoryProvider);
  }

  /**
   * get() uses this, and callers can also use it directly when a repository is already at hand.
   */
  public static CandidateInfoViewModel newInstance(UpdaterRepository updaterRepository) {
    return new CandidateInfoViewModel(updaterRepository);
  }
}
