package mx.com.caldalor.core.data.myapplies;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.preferences.AppliesPreferences;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * Builds JobAppliesRepository from four stored sources and keeps no repository of its own.
 */
public final class JobAppliesRepository_Factory implements b_2<JobAppliesRepository> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<AppliesPreferences> preferencesProvider;

  private final a_2<NetworkClient> networkProvider;

  private final a_2<H_2> dispatcherProvider;

  public JobAppliesRepository_Factory(a_2<LocalData> localDataProvider,
      a_2<AppliesPreferences> preferencesProvider, a_2<NetworkClient> networkProvider,
      a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JobAppliesRepository get() {
    // Each call reads the four sources, left to right, and returns a new repository. A null source
    // accepted at construction fails here, on first use.
    return newInstance(localDataProvider.get(), preferencesProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static JobAppliesRepository_Factory create(a_2<LocalData> localDataProvider,
      a_2<AppliesPreferences> preferencesProvider, a_2<NetworkClient> networkProvider,
      a_2<H_2> dispatcherProvider) {
    return new JobAppliesRepository_Factory(localDataProvider, preferencesProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Order must stay local data, applies preferences, network, dispatcher to match the
   * JobAppliesRepository constructor. The types all differ, so a swap fails to compile.
   */
  public static JobAppliesRepository newInstance(LocalData localData,
      AppliesPreferences preferences, NetworkClient network, H_2 dispatcher) {
    return new JobAppliesRepository(localData, preferences, network, dispatcher);
  }
}
