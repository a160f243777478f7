/*
 * Creates JobAppliesRepository objects for Dagger from four Providers: local data, applies
 * preferences, network client and coroutine dispatcher. The constructor or create fixes the
 * providers, and get resolves all four each time, then calls newInstance, which forwards them to
 * the repository constructor. The factory keeps no repository, so every get call returns a new
 * one, while any sharing of preferences or network client depends on how each provider is scoped.
 */
package mx.com.caldalor.core.data.myapplies;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.preferences.AppliesPreferences;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JobAppliesRepository_Factory implements Factory<JobAppliesRepository> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<AppliesPreferences> preferencesProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores all four providers without resolving or validating them; resolution is deferred to get.
   */
  public JobAppliesRepository_Factory(Provider<LocalData> localDataProvider,
      Provider<AppliesPreferences> preferencesProvider, Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JobAppliesRepository get() {
    // Order is local data, preferences, network client, dispatcher, which matches the newInstance
    // signature and the repository constructor.
    return newInstance(localDataProvider.get(), preferencesProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static wrapper that only forwards the four providers to the constructor.
   */
  public static JobAppliesRepository_Factory create(Provider<LocalData> localDataProvider,
      Provider<AppliesPreferences> preferencesProvider, Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new JobAppliesRepository_Factory(localDataProvider, preferencesProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Builds the repository from already-resolved values, skipping the providers entirely.
   */
  public static JobAppliesRepository newInstance(LocalData localData,
      AppliesPreferences preferences, NetworkClient network, CoroutineDispatcher dispatcher) {
    return new JobAppliesRepository(localData, preferences, network, dispatcher);
  }
}
