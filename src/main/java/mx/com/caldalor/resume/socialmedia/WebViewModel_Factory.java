/*
 * Builds WebViewModel instances for Dagger from providers of an UpdaterRepository, a LocalData and
 * a CoroutineDispatcher kept since construction. Each get reads the three providers again and
 * passes their values to newInstance, so the providers alone decide whether dependencies are new
 * or shared.
 */
package mx.com.caldalor.resume.socialmedia;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WebViewModel_Factory(Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WebViewModel get() {
    // Providers are resolved on every call instead of once, so each view model receives current
    // provider output.
    return newInstance(updaterRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static WebViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WebViewModel_Factory(updaterRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static WebViewModel newInstance(UpdaterRepository updaterRepository, LocalData localData,
      CoroutineDispatcher dispatcher) {
    // Argument order matches the WebViewModel constructor: repository, local data, dispatcher.
    return new WebViewModel(updaterRepository, localData, dispatcher);
  }
}
