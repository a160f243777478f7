package mx.com.caldalor.core.data.account;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * Holds the three fields and builds nothing until get is called.
 */
public final class AccountActionRepository_Factory implements b_2<AccountActionRepository> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<NetworkClient> networkProvider;

  private final a_2<H_2> dispatcherProvider;

  public AccountActionRepository_Factory(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccountActionRepository get() {
    // Each call builds a new repository from values fetched from the fields at that moment. No
    // instance is cached here.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static AccountActionRepository_Factory create(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    // Only wraps the arguments. Nothing is fetched from them until get.
    return new AccountActionRepository_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  public static AccountActionRepository newInstance(LocalData localData, NetworkClient network,
      H_2 dispatcher) {
    // This is the single place that fixes the constructor argument order: local data, network,
    // then dispatcher.
    return new AccountActionRepository(localData, network, dispatcher);
  }
}
