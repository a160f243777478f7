package mx.com.caldalor.core.data.resume;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Keeps no instance, so every get() call yields a new ApolloResumeDataRepository.
 */
public final class ApolloResumeDataRepository_Factory implements b_2<ApolloResumeDataRepository> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public ApolloResumeDataRepository_Factory(a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApolloResumeDataRepository get() {
    // The LocalData supplier is called before the dispatcher supplier, per Java's left-to-right
    // argument order.
    return newInstance(localDataProvider.get(), dispatcherProvider.get());
  }

  public static ApolloResumeDataRepository_Factory create(a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    return new ApolloResumeDataRepository_Factory(localDataProvider, dispatcherProvider);
  }

  /**
   * Adds no checks; values go straight to the constructor.
   */
  public static ApolloResumeDataRepository newInstance(LocalData localData,
      H_2 dispatcher) {
    return new ApolloResumeDataRepository(localData, dispatcher);
  }
}
