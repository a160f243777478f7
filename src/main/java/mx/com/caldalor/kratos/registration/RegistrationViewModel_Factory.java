package mx.com.caldalor.kratos.registration;

import P8.a_2;

import android.content.Context;

import mx.com.caldalor.core.data.kratos.KratosRepository;
import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.preferences.TokenPreferences;

import y7.b_2;

import za.H_2;

/**
 * Builds a RegistrationViewModel from five providers. None of them is read until get() runs.
 */
public final class RegistrationViewModel_Factory implements b_2<RegistrationViewModel> {
  private final a_2<KratosRepository> repositoryProvider;

  private final a_2<TokenPreferences> tokenPreferencesProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<Context> contextProvider;

  private final a_2<H_2> dispatcherProvider;

  public RegistrationViewModel_Factory(a_2<KratosRepository> repositoryProvider,
      a_2<TokenPreferences> tokenPreferencesProvider, a_2<LocalData> localDataProvider,
      a_2<Context> contextProvider, a_2<H_2> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
    this.localDataProvider = localDataProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Every call reads all five providers again and builds a new view model. The argument order
    // must match the RegistrationViewModel constructor.
    return newInstance(repositoryProvider.get(), tokenPreferencesProvider.get(), localDataProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static RegistrationViewModel_Factory create(a_2<KratosRepository> repositoryProvider,
      a_2<TokenPreferences> tokenPreferencesProvider, a_2<LocalData> localDataProvider,
      a_2<Context> contextProvider, a_2<H_2> dispatcherProvider) {
    return new RegistrationViewModel_Factory(repositoryProvider, tokenPreferencesProvider, localDataProvider, contextProvider, dispatcherProvider);
  }

  /**
   * Builds the view model directly from dependencies already in hand, without going through the
   * providers.
   */
  public static RegistrationViewModel newInstance(KratosRepository repository,
      TokenPreferences tokenPreferences, LocalData localData, Context context,
      H_2 dispatcher) {
    return new RegistrationViewModel(repository, tokenPreferences, localData, context, dispatcher);
  }
}
