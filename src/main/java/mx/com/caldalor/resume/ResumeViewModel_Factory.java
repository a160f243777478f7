/*
 * Builds ResumeViewModel instances for Dagger from four providers held since construction:
 * categories, updater and account repositories, plus a coroutine dispatcher stored as
 * dispatcherIO. Each get() asks every provider for a value and hands the results to newInstance.
 * newInstance invokes the view model constructor in the same order. create() builds the factory
 * from identical arguments.
 */
package mx.com.caldalor.resume;

import javax.inject.Provider;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.categories.CategoriesRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ResumeViewModel_Factory implements Factory<ResumeViewModel> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Only the CoroutineDispatcher type is fixed here; which dispatcher arrives is decided by the
   * binding that supplies this provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public ResumeViewModel_Factory(Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public ResumeViewModel get() {
    // The providers are read on each call, so repeated get() calls create distinct view models.
    // Swapping two repository arguments would not compile, because their types differ.
    return newInstance(categoriesRepositoryProvider.get(), updaterRepositoryProvider.get(), accountRepositoryProvider.get(), dispatcherIOProvider.get());
  }

  public static ResumeViewModel_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new ResumeViewModel_Factory(categoriesRepositoryProvider, updaterRepositoryProvider, accountRepositoryProvider, dispatcherIOProvider);
  }

  public static ResumeViewModel newInstance(CategoriesRepository categoriesRepository,
      UpdaterRepository updaterRepository, AccountRepository accountRepository,
      CoroutineDispatcher dispatcherIO) {
    return new ResumeViewModel(categoriesRepository, updaterRepository, accountRepository, dispatcherIO);
  }
}
