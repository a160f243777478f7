/*
 * Creates SocialMediaViewModel instances for Dagger using providers of an UpdaterRepository, a
 * LocalData and a CoroutineDispatcher captured by the constructor. Every get pulls a value from
 * each provider and forwards them to newInstance, which calls the view model constructor, so the
 * factory itself keeps no state beyond the providers.
 */
package mx.com.caldalor.resume.socialmedia;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SocialMediaViewModel_Factory implements Factory<SocialMediaViewModel> {
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SocialMediaViewModel_Factory(Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SocialMediaViewModel get() {
    // All three providers are asked on each call, in argument order, rather than once at
    // construction.
    return newInstance(updaterRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static SocialMediaViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SocialMediaViewModel_Factory(updaterRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static SocialMediaViewModel newInstance(UpdaterRepository updaterRepository,
      LocalData localData, CoroutineDispatcher dispatcher) {
    // Parameter order tracks the SocialMediaViewModel constructor: repository, local data,
    // dispatcher.
    return new SocialMediaViewModel(updaterRepository, localData, dispatcher);
  }
}
