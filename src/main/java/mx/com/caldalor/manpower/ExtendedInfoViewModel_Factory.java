/*
 * Dagger factory for ExtendedInfoViewModel. It keeps one repository provider; each get() pulls a
 * repository from it and passes it to newInstance, which calls the constructor. Nothing is cached,
 * so each get() returns a new view model.
 */
package mx.com.caldalor.manpower;

import javax.inject.Provider;

import mx.com.caldalor.core.data.manpower.ExtendedInfoRepository;

import dagger.internal.Factory;

public final class ExtendedInfoViewModel_Factory implements Factory<ExtendedInfoViewModel> {
  private final Provider<ExtendedInfoRepository> repositoryProvider;

  public ExtendedInfoViewModel_Factory(Provider<ExtendedInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExtendedInfoViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ExtendedInfoViewModel_Factory create(
      Provider<ExtendedInfoRepository> repositoryProvider) {
    return new ExtendedInfoViewModel_Factory(repositoryProvider);
  }

  public static ExtendedInfoViewModel newInstance(ExtendedInfoRepository repository) {
    return new ExtendedInfoViewModel(repository);
  }
}
