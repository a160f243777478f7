/*
 * Supplies ApolloResumeDataRepository objects. The factory keeps providers for LocalData and a
 * coroutine dispatcher. get() resolves both providers and hands the values to newInstance, which
 * runs the two-argument constructor.
 */
package mx.com.caldalor.core.data.resume;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApolloResumeDataRepository_Factory implements Factory<ApolloResumeDataRepository> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApolloResumeDataRepository_Factory(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApolloResumeDataRepository get() {
    // Resolves LocalData before the dispatcher and builds a fresh repository on each call; this
    // factory keeps no instance between calls.
    return newInstance(localDataProvider.get(), dispatcherProvider.get());
  }

  public static ApolloResumeDataRepository_Factory create(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApolloResumeDataRepository_Factory(localDataProvider, dispatcherProvider);
  }

  public static ApolloResumeDataRepository newInstance(LocalData localData,
      CoroutineDispatcher dispatcher) {
    // Skips the providers, for callers that already hold both dependencies.
    return new ApolloResumeDataRepository(localData, dispatcher);
  }
}
