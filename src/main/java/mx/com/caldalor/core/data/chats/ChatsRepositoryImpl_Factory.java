/*
 * Builds ChatsRepositoryImpl for dependency injection from three providers: local data, a network
 * client and a coroutine dispatcher. get() reads every provider on each call and passes the values
 * to newInstance(). Callers holding the values can call newInstance() directly. create() only
 * stores the providers.
 */
package mx.com.caldalor.core.data.chats;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import javax.inject.Provider;

public final class ChatsRepositoryImpl_Factory implements Factory<ChatsRepositoryImpl> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChatsRepositoryImpl_Factory(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChatsRepositoryImpl get() {
    // The values are passed by position as local data, network client, then dispatcher. Reordering
    // the providers' get() calls here would not compile unless the types also changed, because
    // each slot has a distinct type.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static ChatsRepositoryImpl_Factory create(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChatsRepositoryImpl_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  public static ChatsRepositoryImpl newInstance(LocalData localData, NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new ChatsRepositoryImpl(localData, network, dispatcher);
  }
}
