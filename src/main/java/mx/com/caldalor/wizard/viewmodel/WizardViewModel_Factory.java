/*
 * Builds a WizardViewModel for Dagger from three injected providers. get pulls one value from each
 * on every call and passes them to newInstance, so each call gives a new view model, while create
 * only wraps the providers.
 */
package mx.com.caldalor.wizard.viewmodel;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WizardViewModel_Factory implements Factory<WizardViewModel> {
  /**
   * Kept unresolved until get runs.
   */
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WizardViewModel_Factory(Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WizardViewModel get() {
    // Argument order must match the WizardViewModel constructor: updater repository, local data,
    // dispatcher.
    return newInstance(updaterRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static WizardViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WizardViewModel_Factory(updaterRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold all three dependencies.
   */
  public static WizardViewModel newInstance(UpdaterRepository updaterRepository,
      LocalData localData, CoroutineDispatcher dispatcher) {
    return new WizardViewModel(updaterRepository, localData, dispatcher);
  }
}
