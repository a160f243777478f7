/*
 * Builds ProfessionalObjectiveViewModel instances for Dagger from four providers held since
 * construction, covering an UpdaterRepository, a RolesRepository, a LocalData and a
 * CoroutineDispatcher. Every get reads all four providers again and passes the results to
 * newInstance, which calls the view model constructor. The static create wraps providers in a new
 * factory, while newInstance builds a view model from values already at hand.
 */
package mx.com.caldalor.resume.objective;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.suggest.RolesRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProfessionalObjectiveViewModel_Factory implements Factory<ProfessionalObjectiveViewModel> {
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<RolesRepository> rolesRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  /**
   * Supplies the dispatcher handed to the view model as its last constructor argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public ProfessionalObjectiveViewModel_Factory(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<RolesRepository> rolesRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.rolesRepositoryProvider = rolesRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public ProfessionalObjectiveViewModel get() {
    // Java evaluates these arguments left to right, so the UpdaterRepository provider is asked
    // first and the dispatcher provider last, which matters only if providers have side effects.
    return newInstance(updaterRepositoryProvider.get(), rolesRepositoryProvider.get(), localDataProvider.get(), dispatcherIOProvider.get());
  }

  public static ProfessionalObjectiveViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<RolesRepository> rolesRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new ProfessionalObjectiveViewModel_Factory(updaterRepositoryProvider, rolesRepositoryProvider, localDataProvider, dispatcherIOProvider);
  }

  public static ProfessionalObjectiveViewModel newInstance(UpdaterRepository updaterRepository,
      RolesRepository rolesRepository, LocalData localData, CoroutineDispatcher dispatcherIO) {
    // Argument order must stay in step with the ProfessionalObjectiveViewModel constructor:
    // updater repository, roles repository, local data, dispatcher.
    return new ProfessionalObjectiveViewModel(updaterRepository, rolesRepository, localData, dispatcherIO);
  }
}
