/*
 * Builds JobAdViewModel instances from four providers: a job-ad detail repository, a favorite
 * repository, LocalData and a coroutine dispatcher. The constructor and create() only store the
 * providers. Each get() reads every provider and passes the values to newInstance(), which calls
 * the constructor in that fixed order.
 */
package mx.com.caldalor.jobad.bottomsheet.viewmodel;

import javax.inject.Provider;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.jobad.JobAdDetailRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JobAdViewModel_Factory implements Factory<JobAdViewModel> {
  private final Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public JobAdViewModel_Factory(Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.jobAdDetailRepositoryProvider = jobAdDetailRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JobAdViewModel get() {
    // Providers are read at call time, not when the factory is built. Two get() calls therefore
    // build two JobAdViewModel objects, each from whatever the providers return at that moment.
    // Any sharing of a repository or dispatcher between them depends on the providers.
    return newInstance(jobAdDetailRepositoryProvider.get(), favoriteRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static JobAdViewModel_Factory create(
      Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new JobAdViewModel_Factory(jobAdDetailRepositoryProvider, favoriteRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Usable without providers when all four values are already at hand. The argument order must
   * match the JobAdViewModel constructor: detail repository, then favorite repository, then
   * LocalData, then dispatcher.
   */
  public static JobAdViewModel newInstance(JobAdDetailRepository jobAdDetailRepository,
      FavoriteRepository favoriteRepository, LocalData localData,
      CoroutineDispatcher dispatcher) {
    return new JobAdViewModel(jobAdDetailRepository, favoriteRepository, localData, dispatcher);
  }
}
