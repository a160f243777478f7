package mx.com.caldalor.core.data.account;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Holds two fields and builds nothing until get is called.
 */
public final class SessionRepositoryImp_Factory implements b_2<SessionRepositoryImp> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public SessionRepositoryImp_Factory(a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SessionRepositoryImp get() {
    // Each call fetches both values again and returns a new repository. Nothing is cached.
    return newInstance(localDataProvider.get(), dispatcherProvider.get());
  }

  public static SessionRepositoryImp_Factory create(a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    return new SessionRepositoryImp_Factory(localDataProvider, dispatcherProvider);
  }

  public static SessionRepositoryImp newInstance(LocalData localData,
      H_2 dispatcher) {
    // The constructor order is local data, then dispatcher.
    return new SessionRepositoryImp(localData, dispatcher);
  }
}
