/*
 * Builds VerificationViewModel instances from four providers: a repository, token preferences,
 * local data and a coroutine dispatcher. get reads a value from each provider on every call and
 * hands them to newInstance, which calls the constructor directly. create is the static way to
 * build the factory itself. Because get asks the providers each time, whether two view models
 * share a dependency depends on how those providers are scoped.
 */
package mx.com.caldalor.kratos.verification;

import javax.inject.Provider;

import mx.com.caldalor.core.data.kratos.KratosRepository;
import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.preferences.TokenPreferences;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  private final Provider<KratosRepository> kratosRepositoryProvider;

  private final Provider<TokenPreferences> tokenPreferencesProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VerificationViewModel_Factory(Provider<KratosRepository> kratosRepositoryProvider,
      Provider<TokenPreferences> tokenPreferencesProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.kratosRepositoryProvider = kratosRepositoryProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VerificationViewModel get() {
    // Provider values are passed in constructor order, so this line must follow newInstance's
    // parameter order.
    return newInstance(kratosRepositoryProvider.get(), tokenPreferencesProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static VerificationViewModel_Factory create(
      Provider<KratosRepository> kratosRepositoryProvider,
      Provider<TokenPreferences> tokenPreferencesProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VerificationViewModel_Factory(kratosRepositoryProvider, tokenPreferencesProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Usable without any providers when the caller already holds all four dependencies.
   */
  public static VerificationViewModel newInstance(KratosRepository kratosRepository,
      TokenPreferences tokenPreferences, LocalData localData, CoroutineDispatcher dispatcher) {
    return new VerificationViewModel(kratosRepository, tokenPreferences, localData, dispatcher);
  }
}
