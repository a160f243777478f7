/*
 * Builds RegistrationViewModel instances for Dagger from five Providers captured at construction.
 * Each get() call reads every provider in constructor order and passes the values to the static
 * newInstance, the sole caller of the ViewModel constructor here. create() is a static shortcut to
 * the constructor. The factory caches nothing, so every get() yields a new ViewModel, while reuse
 * of the repository, token preferences, LocalData and Context depends on the providers' scopes.
 */
package mx.com.caldalor.kratos.registration;

import javax.inject.Provider;

import android.content.Context;

import mx.com.caldalor.core.data.kratos.KratosRepository;
import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.preferences.TokenPreferences;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<KratosRepository> repositoryProvider;

  private final Provider<TokenPreferences> tokenPreferencesProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RegistrationViewModel_Factory(Provider<KratosRepository> repositoryProvider,
      Provider<TokenPreferences> tokenPreferencesProvider, Provider<LocalData> localDataProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
    this.localDataProvider = localDataProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Providers are resolved left to right, so the repository is requested first and the
    // dispatcher last. A failing provider aborts get() before construction.
    return newInstance(repositoryProvider.get(), tokenPreferencesProvider.get(), localDataProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static RegistrationViewModel_Factory create(Provider<KratosRepository> repositoryProvider,
      Provider<TokenPreferences> tokenPreferencesProvider, Provider<LocalData> localDataProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RegistrationViewModel_Factory(repositoryProvider, tokenPreferencesProvider, localDataProvider, contextProvider, dispatcherProvider);
  }

  public static RegistrationViewModel newInstance(KratosRepository repository,
      TokenPreferences tokenPreferences, LocalData localData, Context context,
      CoroutineDispatcher dispatcher) {
    // Static, so it takes resolved values rather than providers and can be called without a
    // factory.
    return new RegistrationViewModel(repository, tokenPreferences, localData, context, dispatcher);
  }
}
