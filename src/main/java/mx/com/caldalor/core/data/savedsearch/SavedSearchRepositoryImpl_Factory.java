package mx.com.caldalor.core.data.savedsearch;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * Keeps no instance, so every get() call yields a new SavedSearchRepositoryImpl.
 */
public final class SavedSearchRepositoryImpl_Factory implements b_2<SavedSearchRepositoryImpl> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<NetworkClient> networkProvider;

  private final a_2<H_2> dispatcherProvider;

  /**
   * Stores the suppliers untouched; none is called here.
   */
  public SavedSearchRepositoryImpl_Factory(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SavedSearchRepositoryImpl get() {
    // Suppliers are called in order: local data, network, dispatcher. If one throws, the later
    // ones are skipped.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static SavedSearchRepositoryImpl_Factory create(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    return new SavedSearchRepositoryImpl_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Each parameter has a distinct type, so swapped arguments fail to compile.
   */
  public static SavedSearchRepositoryImpl newInstance(LocalData localData, NetworkClient network,
      H_2 dispatcher) {
    return new SavedSearchRepositoryImpl(localData, network, dispatcher);
  }
}
