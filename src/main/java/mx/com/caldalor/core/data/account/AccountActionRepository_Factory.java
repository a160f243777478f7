/*
 * Implements a Dagger Factory that builds AccountActionRepository from providers of local data,
 * network client and coroutine dispatcher. create wraps the three providers. Each call to get asks
 * every provider for a value, in that order, and passes the values to newInstance. newInstance
 * calls the constructor directly with values already in hand.
 */
package mx.com.caldalor.core.data.account;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountActionRepository_Factory implements Factory<AccountActionRepository> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AccountActionRepository_Factory(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call builds a new repository, and whether the dependencies are shared depends only on
   * what the providers return.
   */
  @Override
  public AccountActionRepository get() {
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static AccountActionRepository_Factory create(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AccountActionRepository_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  public static AccountActionRepository newInstance(LocalData localData, NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new AccountActionRepository(localData, network, dispatcher);
  }
}
