/*
 * Builds LanguageViewModel instances for Dagger from three providers kept since construction: one
 * for an UpdaterRepository, one for a LocalData and one for a CoroutineDispatcher. Each call to
 * get asks all three providers again and hands their values to newInstance, so whether
 * dependencies are shared or fresh is decided by the providers.
 */
package mx.com.caldalor.resume.language;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LanguageViewModel_Factory(Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LanguageViewModel get() {
    // Providers are read on every call rather than in the constructor, so each view model gets
    // whatever the providers return at that moment.
    return newInstance(updaterRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static LanguageViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LanguageViewModel_Factory(updaterRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static LanguageViewModel newInstance(UpdaterRepository updaterRepository,
      LocalData localData, CoroutineDispatcher dispatcher) {
    // Argument order follows the LanguageViewModel constructor: repository, local data, then
    // dispatcher.
    return new LanguageViewModel(updaterRepository, localData, dispatcher);
  }
}
