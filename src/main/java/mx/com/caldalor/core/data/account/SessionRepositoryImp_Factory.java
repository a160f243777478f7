/*
 * Implements a Dagger Factory for SessionRepositoryImp with two providers, one for local data and
 * one for the coroutine dispatcher. get reads one value from each provider, local data first, and
 * passes both to newInstance. newInstance calls the constructor with them. create is a static way
 * to build the factory from the two providers.
 */
package mx.com.caldalor.core.data.account;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionRepositoryImp_Factory implements Factory<SessionRepositoryImp> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SessionRepositoryImp_Factory(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call constructs a new SessionRepositoryImp and does no caching of its own.
   */
  @Override
  public SessionRepositoryImp get() {
    return newInstance(localDataProvider.get(), dispatcherProvider.get());
  }

  public static SessionRepositoryImp_Factory create(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SessionRepositoryImp_Factory(localDataProvider, dispatcherProvider);
  }

  public static SessionRepositoryImp newInstance(LocalData localData,
      CoroutineDispatcher dispatcher) {
    return new SessionRepositoryImp(localData, dispatcher);
  }
}
