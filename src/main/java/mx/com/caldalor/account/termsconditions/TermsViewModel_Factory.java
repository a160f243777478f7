/*
 * Builds TermsViewModel from three providers that are fixed at construction. Each get call pulls
 * one value from every provider and hands them to newInstance. create and newInstance are static
 * routes to the factory and to a view model without an instance.
 */
package mx.com.caldalor.account.termsconditions;

import javax.inject.Provider;

import mx.com.caldalor.core.data.account.terms.TermsRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TermsViewModel_Factory implements Factory<TermsViewModel> {
  private final Provider<TermsRepository> repositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public TermsViewModel_Factory(Provider<TermsRepository> repositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public TermsViewModel get() {
    // Provider.get is called on every request, so whether repositories or dispatchers are shared
    // between view models depends on how each provider is scoped.
    return newInstance(repositoryProvider.get(), localDataProvider.get(), dispatcherIOProvider.get());
  }

  public static TermsViewModel_Factory create(Provider<TermsRepository> repositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new TermsViewModel_Factory(repositoryProvider, localDataProvider, dispatcherIOProvider);
  }

  public static TermsViewModel newInstance(TermsRepository repository, LocalData localData,
      CoroutineDispatcher dispatcherIO) {
    // Argument order here must match TermsViewModel's constructor: repository, local data, then IO
    // dispatcher.
    return new TermsViewModel(repository, localData, dispatcherIO);
  }
}
