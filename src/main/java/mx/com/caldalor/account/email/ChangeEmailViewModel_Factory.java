/*
 * Builds ChangeEmailViewModel objects for Dagger from three providers: an AccountRepository, a
 * LocalData and a CoroutineDispatcher. The constructor, or create, stores the providers. Each get
 * call reads one value from each provider and hands them to newInstance, which passes them to the
 * view model constructor in that same order.
 */
package mx.com.caldalor.account.email;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChangeEmailViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // The providers are read on every call, in repository, local data, dispatcher order, so the
    // factory caches no instance.
    return newInstance(accountRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChangeEmailViewModel_Factory(accountRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Because this method is static, code already holding the three values can build the view model
   * without a factory.
   */
  public static ChangeEmailViewModel newInstance(AccountRepository accountRepository,
      LocalData localData, CoroutineDispatcher dispatcher) {
    return new ChangeEmailViewModel(accountRepository, localData, dispatcher);
  }
}
