/*
 * Builds KratosLoginViewModel instances for Dagger from five Providers captured at construction.
 * get() resolves each provider once per call, in constructor order, and hands the values to the
 * static newInstance, which alone calls the ViewModel constructor. create() simply wraps the
 * constructor. No instance is cached here, so each get() returns a new ViewModel, and any sharing
 * of the repositories, token preferences and Context is left to the providers' scopes.
 */
package mx.com.caldalor.kratos.login;

import javax.inject.Provider;

import android.content.Context;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.kratos.KratosRepository;
import mx.com.caldalor.core.database.preferences.TokenPreferences;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class KratosLoginViewModel_Factory implements Factory<KratosLoginViewModel> {
  /**
   * Like the other providers, this one is only read inside get(), never in the constructor.
   */
  private final Provider<KratosRepository> repositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TokenPreferences> tokenPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public KratosLoginViewModel_Factory(Provider<KratosRepository> repositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TokenPreferences> tokenPreferencesProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public KratosLoginViewModel get() {
    // Resolution runs left to right, from the Kratos repository to the dispatcher. An exception
    // from any provider leaves get() before the ViewModel is built.
    return newInstance(repositoryProvider.get(), accountRepositoryProvider.get(), tokenPreferencesProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static KratosLoginViewModel_Factory create(
      Provider<KratosRepository> repositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TokenPreferences> tokenPreferencesProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new KratosLoginViewModel_Factory(repositoryProvider, accountRepositoryProvider, tokenPreferencesProvider, contextProvider, dispatcherProvider);
  }

  public static KratosLoginViewModel newInstance(KratosRepository repository,
      AccountRepository accountRepository, TokenPreferences tokenPreferences, Context context,
      CoroutineDispatcher dispatcher) {
    // Static, so it needs resolved values rather than providers and no factory instance.
    return new KratosLoginViewModel(repository, accountRepository, tokenPreferences, context, dispatcher);
  }
}
