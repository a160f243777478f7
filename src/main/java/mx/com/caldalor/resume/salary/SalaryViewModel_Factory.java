/*
 * Creates SalaryViewModel instances for Dagger from providers of an UpdaterRepository, a LocalData
 * and a CoroutineDispatcher stored at construction. Each get resolves all three providers anew and
 * passes the values to newInstance, so reuse of dependencies across view models depends only on
 * how the providers behave.
 */
package mx.com.caldalor.resume.salary;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SalaryViewModel_Factory implements Factory<SalaryViewModel> {
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public SalaryViewModel_Factory(Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public SalaryViewModel get() {
    // Providers are queried per call, not cached here, so two get calls may yield view models that
    // share or differ in dependencies.
    return newInstance(updaterRepositoryProvider.get(), localDataProvider.get(), dispatcherIOProvider.get());
  }

  public static SalaryViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new SalaryViewModel_Factory(updaterRepositoryProvider, localDataProvider, dispatcherIOProvider);
  }

  public static SalaryViewModel newInstance(UpdaterRepository updaterRepository,
      LocalData localData, CoroutineDispatcher dispatcherIO) {
    // Argument order mirrors the SalaryViewModel constructor: repository, local data, dispatcher.
    return new SalaryViewModel(updaterRepository, localData, dispatcherIO);
  }
}
