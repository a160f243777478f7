/*
 * Assembles KratosSessionRepository objects for Dagger from five Providers: local data, token
 * preferences, network client, Kratos client and an IO coroutine dispatcher. The constructor or
 * create captures the providers, and get resolves all five on each call before newInstance invokes
 * the repository constructor. No repository is cached here, so each get call builds a separate
 * repository, while reuse of the injected objects depends entirely on how each provider behaves.
 */
package mx.com.caldalor.core.data.kratos;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.preferences.TokenPreferences;
import mx.com.caldalor.core.network.kratos.KratosClient;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class KratosSessionRepository_Factory implements Factory<KratosSessionRepository> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<TokenPreferences> tokenPreferencesProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<KratosClient> kratosClientProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Holds onto the providers as given; none is resolved or null-checked until get runs.
   */
  public KratosSessionRepository_Factory(Provider<LocalData> localDataProvider,
      Provider<TokenPreferences> tokenPreferencesProvider, Provider<NetworkClient> networkProvider,
      Provider<KratosClient> kratosClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
    this.networkProvider = networkProvider;
    this.kratosClientProvider = kratosClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public KratosSessionRepository get() {
    // Resolves the providers in constructor order: local data, token preferences, network client,
    // Kratos client, then dispatcher. Swapping two arguments of the same type would still compile,
    // so this order must stay aligned with newInstance.
    return newInstance(localDataProvider.get(), tokenPreferencesProvider.get(), networkProvider.get(), kratosClientProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point that only forwards the five providers to the constructor, adding no checks
   * or caching.
   */
  public static KratosSessionRepository_Factory create(Provider<LocalData> localDataProvider,
      Provider<TokenPreferences> tokenPreferencesProvider, Provider<NetworkClient> networkProvider,
      Provider<KratosClient> kratosClientProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new KratosSessionRepository_Factory(localDataProvider, tokenPreferencesProvider, networkProvider, kratosClientProvider, ioDispatcherProvider);
  }

  /**
   * Builds the repository from values that are already resolved, for callers that do not hold
   * providers.
   */
  public static KratosSessionRepository newInstance(LocalData localData,
      TokenPreferences tokenPreferences, NetworkClient network, KratosClient kratosClient,
      CoroutineDispatcher ioDispatcher) {
    return new KratosSessionRepository(localData, tokenPreferences, network, kratosClient, ioDispatcher);
  }
}
