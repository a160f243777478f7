package mx.com.caldalor.wizard.experienceinfo;

import P8.a_2;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.suggest.RolesRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Builds ExperienceInfoViewModel from four providers: the updater and roles repositories, local
 * data and an H_2 dispatcher.
 */
public final class ExperienceInfoViewModel_Factory implements b_2<ExperienceInfoViewModel> {
  private final a_2<UpdaterRepository> updaterRepositoryProvider;

  private final a_2<RolesRepository> rolesRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public ExperienceInfoViewModel_Factory(a_2<UpdaterRepository> updaterRepositoryProvider,
      a_2<RolesRepository> rolesRepositoryProvider, a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.rolesRepositoryProvider = rolesRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ExperienceInfoViewModel get() {
    // Every call fetches all four dependencies anew and returns a distinct ViewModel. The factory
    // caches nothing.
    return newInstance(updaterRepositoryProvider.get(), rolesRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static ExperienceInfoViewModel_Factory create(
      a_2<UpdaterRepository> updaterRepositoryProvider,
      a_2<RolesRepository> rolesRepositoryProvider, a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    return new ExperienceInfoViewModel_Factory(updaterRepositoryProvider, rolesRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can bypass the providers.
   */
  public static ExperienceInfoViewModel newInstance(UpdaterRepository updaterRepository,
      RolesRepository rolesRepository, LocalData localData, H_2 dispatcher) {
    return new ExperienceInfoViewModel(updaterRepository, rolesRepository, localData, dispatcher);
  }
}
