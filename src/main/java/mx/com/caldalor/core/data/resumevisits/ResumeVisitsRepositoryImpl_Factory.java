package mx.com.caldalor.core.data.resumevisits;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * Keeps no instance, so every get() call yields a new ResumeVisitsRepositoryImpl.
 */
public final class ResumeVisitsRepositoryImpl_Factory implements b_2<ResumeVisitsRepositoryImpl> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<NetworkClient> networkProvider;

  private final a_2<H_2> dispatcherProvider;

  /**
   * Stores the suppliers untouched; none is called here.
   */
  public ResumeVisitsRepositoryImpl_Factory(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ResumeVisitsRepositoryImpl get() {
    // Suppliers are called in order: local data, network, dispatcher. If one throws, the later
    // ones are skipped.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static ResumeVisitsRepositoryImpl_Factory create(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    return new ResumeVisitsRepositoryImpl_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Each parameter has a distinct type, so swapped arguments fail to compile.
   */
  public static ResumeVisitsRepositoryImpl newInstance(LocalData localData, NetworkClient network,
      H_2 dispatcher) {
    return new ResumeVisitsRepositoryImpl(localData, network, dispatcher);
  }
}
