/*
 * Supplies ExperienceInfoViewModel objects to Dagger. Construction or create only stores the four
 * providers; get() resolves each in argument order and passes the values to newInstance, which
 * calls the view model constructor, so every get() builds a new object.
 */
package mx.com.caldalor.wizard.experienceinfo;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.suggest.RolesRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds ExperienceInfoViewModel from four providers: the updater and roles repositories, local
 * data and an CoroutineDispatcher dispatcher.
 */
public final class ExperienceInfoViewModel_Factory implements Factory<ExperienceInfoViewModel> {
  /**
   * No field holds a resolved value, so every get() asks each provider anew.
   */
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<RolesRepository> rolesRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ExperienceInfoViewModel_Factory(Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<RolesRepository> rolesRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.rolesRepositoryProvider = rolesRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ExperienceInfoViewModel get() {
    // The order is updater, roles, local data, dispatcher; a provider that throws stops the rest
    // from being asked, and no view model is built.
    return newInstance(updaterRepositoryProvider.get(), rolesRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static ExperienceInfoViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<RolesRepository> rolesRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ExperienceInfoViewModel_Factory(updaterRepositoryProvider, rolesRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Static path for values already in hand; get() also goes through it, so both routes create the
   * view model the same way.
   */
  public static ExperienceInfoViewModel newInstance(UpdaterRepository updaterRepository,
      RolesRepository rolesRepository, LocalData localData, CoroutineDispatcher dispatcher) {
    return new ExperienceInfoViewModel(updaterRepository, rolesRepository, localData, dispatcher);
  }
}
