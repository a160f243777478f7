/*
 * Creates OptionMenuRepositoryImpl objects for Dagger from three Providers, for local data,
 * network client and coroutine dispatcher. The providers are fixed at construction or by create.
 * Every get call resolves all three and routes them through newInstance to the repository
 * constructor, so each call yields a fresh repository and the factory holds no shared instance.
 */
package mx.com.caldalor.core.data.optionmenu;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OptionMenuRepositoryImpl_Factory implements Factory<OptionMenuRepositoryImpl> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers as given and does not check them for null.
   */
  public OptionMenuRepositoryImpl_Factory(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OptionMenuRepositoryImpl get() {
    // The argument order must stay aligned with newInstance and the repository constructor: local
    // data, network, dispatcher.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static OptionMenuRepositoryImpl_Factory create(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OptionMenuRepositoryImpl_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Builds the repository directly from resolved values for callers that do not use providers.
   */
  public static OptionMenuRepositoryImpl newInstance(LocalData localData, NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new OptionMenuRepositoryImpl(localData, network, dispatcher);
  }
}
