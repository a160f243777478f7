package mx.com.caldalor.kratos.login;

import P8.a_2;

import android.content.Context;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.kratos.KratosRepository;
import mx.com.caldalor.core.database.preferences.TokenPreferences;

import y7.b_2;

import za.H_2;

/**
 * Builds a KratosLoginViewModel from five providers. None of them is read until get() runs.
 */
public final class KratosLoginViewModel_Factory implements b_2<KratosLoginViewModel> {
  private final a_2<KratosRepository> repositoryProvider;

  private final a_2<AccountRepository> accountRepositoryProvider;

  private final a_2<TokenPreferences> tokenPreferencesProvider;

  private final a_2<Context> contextProvider;

  private final a_2<H_2> dispatcherProvider;

  public KratosLoginViewModel_Factory(a_2<KratosRepository> repositoryProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<TokenPreferences> tokenPreferencesProvider, a_2<Context> contextProvider,
      a_2<H_2> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public KratosLoginViewModel get() {
    // Every call reads all five providers again and builds a new view model. The argument order
    // must match the KratosLoginViewModel constructor.
    return newInstance(repositoryProvider.get(), accountRepositoryProvider.get(), tokenPreferencesProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static KratosLoginViewModel_Factory create(
      a_2<KratosRepository> repositoryProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<TokenPreferences> tokenPreferencesProvider, a_2<Context> contextProvider,
      a_2<H_2> dispatcherProvider) {
    return new KratosLoginViewModel_Factory(repositoryProvider, accountRepositoryProvider, tokenPreferencesProvider, contextProvider, dispatcherProvider);
  }

  /**
   * Builds the view model directly from dependencies already in hand, without going through the
   * providers.
   */
  public static KratosLoginViewModel newInstance(KratosRepository repository,
      AccountRepository accountRepository, TokenPreferences tokenPreferences, Context context,
      H_2 dispatcher) {
    return new KratosLoginViewModel(repository, accountRepository, tokenPreferences, context, dispatcher);
  }
}
