package mx.com.caldalor.fraudulent;

import P8.a_2;

import mx.com.caldalor.core.data.fraudulent.FraudulentRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FraudulentJobViewModel_Factory implements b_2<FraudulentJobViewModel> {
  private final a_2<FraudulentRepository> repositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  @Override
  public FraudulentJobViewModel get() {
    // Each call asks all three providers again and builds a new ViewModel; this factory caches
    // nothing.
    return newInstance(repositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  // Providers are stored unresolved; nothing is fetched from them until get() runs.
  public FraudulentJobViewModel_Factory(a_2<FraudulentRepository> repositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static FraudulentJobViewModel_Factory create(a_2<FraudulentRepository> repositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    return new FraudulentJobViewModel_Factory(repositoryProvider, localDataProvider, dispatcherProvider);
  }

  // Builds the ViewModel straight from resolved values. The argument order must match the
  // FraudulentJobViewModel constructor.
  public static FraudulentJobViewModel newInstance(FraudulentRepository repository,
      LocalData localData, H_2 dispatcher) {
    return new FraudulentJobViewModel(repository, localData, dispatcher);
  }
}
