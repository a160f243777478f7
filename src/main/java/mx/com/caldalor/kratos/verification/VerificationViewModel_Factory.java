package mx.com.caldalor.kratos.verification;

import P8.a_2;

import mx.com.caldalor.core.data.kratos.KratosRepository;
import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.preferences.TokenPreferences;

import y7.b_2;

import za.H_2;

/**
 * Builds VerificationViewModel from four providers. get() calls every provider again on each call,
 * so whether instances are shared is up to the providers.
 */
public final class VerificationViewModel_Factory implements b_2<VerificationViewModel> {
  private final a_2<KratosRepository> kratosRepositoryProvider;

  private final a_2<TokenPreferences> tokenPreferencesProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public VerificationViewModel_Factory(a_2<KratosRepository> kratosRepositoryProvider,
      a_2<TokenPreferences> tokenPreferencesProvider, a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    this.kratosRepositoryProvider = kratosRepositoryProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VerificationViewModel get() {
    return newInstance(kratosRepositoryProvider.get(), tokenPreferencesProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static VerificationViewModel_Factory create(
      a_2<KratosRepository> kratosRepositoryProvider,
      a_2<TokenPreferences> tokenPreferencesProvider, a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    return new VerificationViewModel_Factory(kratosRepositoryProvider, tokenPreferencesProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold the four dependencies skip the providers. Arguments go to the
   * constructor in this order.
   */
  public static VerificationViewModel newInstance(KratosRepository kratosRepository,
      TokenPreferences tokenPreferences, LocalData localData, H_2 dispatcher) {
    return new VerificationViewModel(kratosRepository, tokenPreferences, localData, dispatcher);
  }
}
