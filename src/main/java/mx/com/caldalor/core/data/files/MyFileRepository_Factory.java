/*
 * Supplies MyFileRepository instances for Dagger. LocalData, network-client and dispatcher
 * providers are stored at construction and resolved together in get(), and the results go through
 * newInstance to the repository constructor.
 */
package mx.com.caldalor.core.data.files;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MyFileRepository_Factory implements Factory<MyFileRepository> {
  /**
   * Held unresolved until get(), so constructing this factory never touches LocalData, the network
   * client or the dispatcher.
   */
  private final Provider<LocalData> localDataProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MyFileRepository_Factory(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MyFileRepository get() {
    // Resolves the providers left to right and returns a distinct repository on every call; a null
    // provider fails here with NullPointerException.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static MyFileRepository_Factory create(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MyFileRepository_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  public static MyFileRepository newInstance(LocalData localData, NetworkClient networkClient,
      CoroutineDispatcher dispatcher) {
    return new MyFileRepository(localData, networkClient, dispatcher);
  }
}
