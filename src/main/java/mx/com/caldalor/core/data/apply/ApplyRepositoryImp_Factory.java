/*
 * Supplies ApplyRepositoryImp instances to Dagger. The constructor stores three providers. Each
 * get() pulls one network client, one LocalData and one dispatcher from them and hands them to
 * newInstance, which calls the repository constructor.
 */
package mx.com.caldalor.core.data.apply;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplyRepositoryImp_Factory implements Factory<ApplyRepositoryImp> {
  /**
   * Providers are only stored here and are not called until get(), so a null provider surfaces as
   * a NullPointerException at the first get() rather than at construction.
   */
  private final Provider<NetworkClient> networkProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApplyRepositoryImp_Factory(Provider<NetworkClient> networkProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApplyRepositoryImp get() {
    // Java evaluates the arguments left to right, so the providers are queried in
    // constructor-parameter order, and every call returns a new repository.
    return newInstance(networkProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static ApplyRepositoryImp_Factory create(Provider<NetworkClient> networkProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApplyRepositoryImp_Factory(networkProvider, localDataProvider, dispatcherProvider);
  }

  public static ApplyRepositoryImp newInstance(NetworkClient networkClient, LocalData localData,
      CoroutineDispatcher dispatcher) {
    return new ApplyRepositoryImp(networkClient, localData, dispatcher);
  }
}
