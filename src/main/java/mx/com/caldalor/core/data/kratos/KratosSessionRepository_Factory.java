package mx.com.caldalor.core.data.kratos;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.preferences.TokenPreferences;
import mx.com.caldalor.core.network.kratos.KratosClient;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * Builds KratosSessionRepository from five stored sources and keeps no repository between calls.
 */
public final class KratosSessionRepository_Factory implements b_2<KratosSessionRepository> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<TokenPreferences> tokenPreferencesProvider;

  private final a_2<NetworkClient> networkProvider;

  private final a_2<KratosClient> kratosClientProvider;

  private final a_2<H_2> ioDispatcherProvider;

  public KratosSessionRepository_Factory(a_2<LocalData> localDataProvider,
      a_2<TokenPreferences> tokenPreferencesProvider, a_2<NetworkClient> networkProvider,
      a_2<KratosClient> kratosClientProvider,
      a_2<H_2> ioDispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
    this.networkProvider = networkProvider;
    this.kratosClientProvider = kratosClientProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public KratosSessionRepository get() {
    // Each call reads all five sources, left to right, and returns a new repository, so two calls
    // never yield the same object. A null source stored at construction fails here, not earlier.
    return newInstance(localDataProvider.get(), tokenPreferencesProvider.get(), networkProvider.get(), kratosClientProvider.get(), ioDispatcherProvider.get());
  }

  public static KratosSessionRepository_Factory create(a_2<LocalData> localDataProvider,
      a_2<TokenPreferences> tokenPreferencesProvider, a_2<NetworkClient> networkProvider,
      a_2<KratosClient> kratosClientProvider,
      a_2<H_2> ioDispatcherProvider) {
    return new KratosSessionRepository_Factory(localDataProvider, tokenPreferencesProvider, networkProvider, kratosClientProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must match the KratosSessionRepository constructor: local data, token
   * preferences, network, Kratos client, then the io dispatcher. Each type differs, so a swap
   * fails to compile.
   */
  public static KratosSessionRepository newInstance(LocalData localData,
      TokenPreferences tokenPreferences, NetworkClient network, KratosClient kratosClient,
      H_2 ioDispatcher) {
    return new KratosSessionRepository(localData, tokenPreferences, network, kratosClient, ioDispatcher);
  }
}
