/*
 * Builds JobAdDetailViewModel instances from five providers: favorite repository, job-ad detail
 * repository, LocalData, Gson and a coroutine dispatcher. The constructor and create() only store
 * the providers. Each get() reads all of them and passes the values to newInstance(), which calls
 * the constructor in that order.
 */
package mx.com.caldalor.jobad.viewmodel;

import javax.inject.Provider;

import com.google.gson.Gson;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.jobad.JobAdDetailRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JobAdDetailViewModel_Factory implements Factory<JobAdDetailViewModel> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public JobAdDetailViewModel_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.jobAdDetailRepositoryProvider = jobAdDetailRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.gsonProvider = gsonProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JobAdDetailViewModel get() {
    // Every get() reads each provider again, so separate calls can produce distinct view models.
    // Whether they share the same repositories, Gson or dispatcher is decided by the providers,
    // not here.
    return newInstance(favoriteRepositoryProvider.get(), jobAdDetailRepositoryProvider.get(), localDataProvider.get(), gsonProvider.get(), dispatcherProvider.get());
  }

  public static JobAdDetailViewModel_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new JobAdDetailViewModel_Factory(favoriteRepositoryProvider, jobAdDetailRepositoryProvider, localDataProvider, gsonProvider, dispatcherProvider);
  }

  /**
   * The parameter order differs from JobAdViewModel_Factory. Here the favorite repository comes
   * before the detail repository, and Gson sits between LocalData and the dispatcher. Swapping the
   * two repository arguments would not compile, because their types differ.
   */
  public static JobAdDetailViewModel newInstance(FavoriteRepository favoriteRepository,
      JobAdDetailRepository jobAdDetailRepository, LocalData localData, Gson gson,
      CoroutineDispatcher dispatcher) {
    return new JobAdDetailViewModel(favoriteRepository, jobAdDetailRepository, localData, gson, dispatcher);
  }
}
