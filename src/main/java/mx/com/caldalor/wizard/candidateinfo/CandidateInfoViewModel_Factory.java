package mx.com.caldalor.wizard.candidateinfo;

import P8.a_2;

import mx.com.caldalor.core.data.resume.UpdaterRepository;

import y7.b_2;

/**
 * Builds CandidateInfoViewModel from an UpdaterRepository provider. The constructor only stores
 * the provider and does not query it until get() runs.
 */
public final class CandidateInfoViewModel_Factory implements b_2<CandidateInfoViewModel> {
  private final a_2<UpdaterRepository> updaterRepositoryProvider;

  public CandidateInfoViewModel_Factory(a_2<UpdaterRepository> updaterRepositoryProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
  }

  @Override
  public CandidateInfoViewModel get() {
    // The provider is queried on every call, so each get() returns a new ViewModel.
    return newInstance(updaterRepositoryProvider.get());
  }

  public static CandidateInfoViewModel_Factory create(
      a_2<UpdaterRepository> updaterRepositoryProvider) {
    return new CandidateInfoViewModel_Factory(updaterRepositoryProvider);
  }

  public static CandidateInfoViewModel newInstance(UpdaterRepository updaterRepository) {
    return new CandidateInfoViewModel(updaterRepository);
  }
}
