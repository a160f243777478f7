/*
 * Creates ResumeUpdaterRepository objects from three providers: LocalData, a NetworkClient and a
 * coroutine dispatcher. create() or the constructor captures the providers. get() resolves them
 * and passes the results to newInstance, which calls the repository constructor in that same
 * parameter order.
 */
package mx.com.caldalor.core.data.resume;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ResumeUpdaterRepository_Factory implements Factory<ResumeUpdaterRepository> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ResumeUpdaterRepository_Factory(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ResumeUpdaterRepository get() {
    // Each call asks the providers again, in argument order, and returns a new repository. Whether
    // the LocalData, client and dispatcher are shared between repositories depends on what each
    // provider returns.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static ResumeUpdaterRepository_Factory create(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // Defers every provider call until get().
    return new ResumeUpdaterRepository_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  public static ResumeUpdaterRepository newInstance(LocalData localData, NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new ResumeUpdaterRepository(localData, network, dispatcher);
  }
}
