package mx.com.caldalor.core.data.notifications;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * Builds NotificationsRepositoryImpl from three stored sources and caches no repository itself.
 */
public final class NotificationsRepositoryImpl_Factory implements b_2<NotificationsRepositoryImpl> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<NetworkClient> networkProvider;

  private final a_2<H_2> dispatcherProvider;

  public NotificationsRepositoryImpl_Factory(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // Each call reads all three sources in argument order and returns a new repository. A null
    // source is stored unchecked and fails only here.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    return new NotificationsRepositoryImpl_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Skips the stored sources; the caller supplies the three values directly.
   */
  public static NotificationsRepositoryImpl newInstance(LocalData localData, NetworkClient network,
      H_2 dispatcher) {
    return new NotificationsRepositoryImpl(localData, network, dispatcher);
  }
}
