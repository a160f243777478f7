/*
 * Builds PersonalInformationViewModel instances for Dagger from two Providers, one for the updater
 * repository and one for local data. create() wraps the providers in a factory, get() resolves
 * both providers on every call, and newInstance() runs the constructor directly with dependencies
 * that are already resolved.
 */
package mx.com.caldalor.resume.information;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

public final class PersonalInformationViewModel_Factory implements Factory<PersonalInformationViewModel> {
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  public PersonalInformationViewModel_Factory(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public PersonalInformationViewModel get() {
    // Each call yields a new view model, and the providers are asked again each time, so any
    // sharing of the repository or local data depends on their scoping.
    return newInstance(updaterRepositoryProvider.get(), localDataProvider.get());
  }

  public static PersonalInformationViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider) {
    // Returns a separate factory on each call, with no caching.
    return new PersonalInformationViewModel_Factory(updaterRepositoryProvider, localDataProvider);
  }

  /**
   * Parameter order matches the view model constructor: updater repository first, then local data.
   */
  public static PersonalInformationViewModel newInstance(UpdaterRepository updaterRepository,
      LocalData localData) {
    return new PersonalInformationViewModel(updaterRepository, localData);
  }
}
