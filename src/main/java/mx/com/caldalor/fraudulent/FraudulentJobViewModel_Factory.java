/*
 * Builds FraudulentJobViewModel instances for Dagger from three providers: a repository, local
 * data and a coroutine dispatcher. create wraps the providers in a factory, and each get call
 * pulls one value from every provider and passes them to newInstance, which calls the view model
 * constructor.
 */
package mx.com.caldalor.fraudulent;

import javax.inject.Provider;

import mx.com.caldalor.core.data.fraudulent.FraudulentRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FraudulentJobViewModel_Factory implements Factory<FraudulentJobViewModel> {
  private final Provider<FraudulentRepository> repositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public FraudulentJobViewModel get() {
    // The providers are queried again on every get, so whether two view models share a dependency
    // depends on how each provider is scoped.
    return newInstance(repositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public FraudulentJobViewModel_Factory(Provider<FraudulentRepository> repositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static FraudulentJobViewModel_Factory create(Provider<FraudulentRepository> repositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FraudulentJobViewModel_Factory(repositoryProvider, localDataProvider, dispatcherProvider);
  }

  // Static entry point that skips the providers, for callers that already hold all three
  // dependencies.
  public static FraudulentJobViewModel newInstance(FraudulentRepository repository,
      LocalData localData, CoroutineDispatcher dispatcher) {
    return new FraudulentJobViewModel(repository, localData, dispatcher);
  }
}
