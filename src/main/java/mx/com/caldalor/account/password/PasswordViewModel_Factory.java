/*
 * Dagger Factory that builds a PasswordViewModel from an account repository, local data and a
 * coroutine dispatcher. Each get() asks all three providers for a value and passes them to
 * newInstance. create only wraps the providers. newInstance builds the view model directly,
 * without providers.
 */
package mx.com.caldalor.account.password;

import javax.inject.Provider;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PasswordViewModel_Factory implements Factory<PasswordViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PasswordViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PasswordViewModel get() {
    // Whether repeated calls share the same dependency instances depends on how each provider is
    // scoped.
    return newInstance(accountRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static PasswordViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PasswordViewModel_Factory(accountRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static PasswordViewModel newInstance(AccountRepository accountRepository,
      LocalData localData, CoroutineDispatcher dispatcher) {
    return new PasswordViewModel(accountRepository, localData, dispatcher);
  }
}
