package mx.com.caldalor.resume;

import P8.a_2;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.categories.CategoriesRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;

import y7.b_2;

import za.H_2;

/**
 * Builds ResumeViewModel from four dependency sources. Unlike the sibling factories, it takes an
 * account repository and no local data.
 */
public final class ResumeViewModel_Factory implements b_2<ResumeViewModel> {
  private final a_2<CategoriesRepository> categoriesRepositoryProvider;

  private final a_2<UpdaterRepository> updaterRepositoryProvider;

  private final a_2<AccountRepository> accountRepositoryProvider;

  private final a_2<H_2> dispatcherIOProvider;

  public ResumeViewModel_Factory(a_2<CategoriesRepository> categoriesRepositoryProvider,
      a_2<UpdaterRepository> updaterRepositoryProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<H_2> dispatcherIOProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  /**
   * Every call reads all four sources again, so each call yields a separate view model.
   */
  @Override
  public ResumeViewModel get() {
    return newInstance(categoriesRepositoryProvider.get(), updaterRepositoryProvider.get(), accountRepositoryProvider.get(), dispatcherIOProvider.get());
  }

  public static ResumeViewModel_Factory create(
      a_2<CategoriesRepository> categoriesRepositoryProvider,
      a_2<UpdaterRepository> updaterRepositoryProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<H_2> dispatcherIOProvider) {
    return new ResumeViewModel_Factory(categoriesRepositoryProvider, updaterRepositoryProvider, accountRepositoryProvider, dispatcherIOProvider);
  }

  /**
   * Arguments go to the constructor in this order: categories, updater, account, IO dispatcher.
   * Code already holding these dependencies can call this without a factory.
   */
  public static ResumeViewModel newInstance(CategoriesRepository categoriesRepository,
      UpdaterRepository updaterRepository, AccountRepository accountRepository,
      H_2 dispatcherIO) {
    return new ResumeViewModel(categoriesRepository, updaterRepository, accountRepository, dispatcherIO);
  }
}
