/*
 * Supplies NotificationsRepositoryImpl objects through Dagger's Factory from three Providers:
 * local data, network client and coroutine dispatcher. The constructor or create captures the
 * providers, get resolves them, and newInstance invokes the repository constructor with the
 * results. Since no instance is cached, each get call hands out a new repository built from
 * whatever the providers return at that moment.
 */
package mx.com.caldalor.core.data.notifications;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Keeps the providers unresolved; a null provider only raises a NullPointerException later, in
   * get.
   */
  public NotificationsRepositoryImpl_Factory(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // Resolves local data, network and dispatcher in that order each time the repository is
    // requested.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NotificationsRepositoryImpl_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Constructs the repository from values already in hand, without any providers.
   */
  public static NotificationsRepositoryImpl newInstance(LocalData localData, NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new NotificationsRepositoryImpl(localData, network, dispatcher);
  }
}
