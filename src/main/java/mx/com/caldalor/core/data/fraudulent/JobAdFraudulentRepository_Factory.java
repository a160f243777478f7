/*
 * Builds JobAdFraudulentRepository for Dagger from stored providers of LocalData, a network client
 * and a dispatcher. get() resolves them and passes them to newInstance, the only place in this
 * class that calls the repository constructor.
 */
package mx.com.caldalor.core.data.fraudulent;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JobAdFraudulentRepository_Factory implements Factory<JobAdFraudulentRepository> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * No null checks are made, so a null provider is only noticed when get() dereferences it and
   * throws NullPointerException.
   */
  public JobAdFraudulentRepository_Factory(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JobAdFraudulentRepository get() {
    // Each call resolves all three providers anew and returns a fresh repository.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static JobAdFraudulentRepository_Factory create(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new JobAdFraudulentRepository_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Static, so it can build the repository from plain objects without a factory instance or
   * providers.
   */
  public static JobAdFraudulentRepository newInstance(LocalData localData,
      NetworkClient networkClient, CoroutineDispatcher dispatcher) {
    return new JobAdFraudulentRepository(localData, networkClient, dispatcher);
  }
}
