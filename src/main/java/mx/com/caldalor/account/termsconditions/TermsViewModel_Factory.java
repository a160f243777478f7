package mx.com.caldalor.account.termsconditions;

import P8.a_2;

import mx.com.caldalor.core.data.account.terms.TermsRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Each get() call reads all three fields again and builds a new TermsViewModel. Nothing is cached,
 * so two calls give two view models.
 */
public final class TermsViewModel_Factory implements b_2<TermsViewModel> {
  private final a_2<TermsRepository> repositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherIOProvider;

  public TermsViewModel_Factory(a_2<TermsRepository> repositoryProvider,
      a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherIOProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public TermsViewModel get() {
    return newInstance(repositoryProvider.get(), localDataProvider.get(), dispatcherIOProvider.get());
  }

  public static TermsViewModel_Factory create(a_2<TermsRepository> repositoryProvider,
      a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherIOProvider) {
    return new TermsViewModel_Factory(repositoryProvider, localDataProvider, dispatcherIOProvider);
  }

  public static TermsViewModel newInstance(TermsRepository repository, LocalData localData,
      H_2 dispatcherIO) {
    // The arguments follow the TermsViewModel constructor order: repository, local data, IO
    // dispatcher.
    return new TermsViewModel(repository, localData, dispatcherIO);
  }
}
