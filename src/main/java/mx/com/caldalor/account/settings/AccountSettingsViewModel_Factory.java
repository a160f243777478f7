/*
 * Dagger Factory for AccountSettingsViewModel, built from LocalData and a coroutine dispatcher.
 * get() pulls one value from each provider and passes both to newInstance. create only stores the
 * two providers. newInstance lets callers construct the view model from plain values, without
 * providers.
 */
package mx.com.caldalor.account.settings;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AccountSettingsViewModel_Factory(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    return newInstance(localDataProvider.get(), dispatcherProvider.get());
  }

  public static AccountSettingsViewModel_Factory create(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AccountSettingsViewModel_Factory(localDataProvider, dispatcherProvider);
  }

  public static AccountSettingsViewModel newInstance(LocalData localData,
      CoroutineDispatcher dispatcher) {
    return new AccountSettingsViewModel(localData, dispatcher);
  }
}
