package mx.com.caldalor.jobad;

import com.google.gson.e_2;

import e7.b_2;

import fa.H_2;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.jobad.JobAdDetailRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import v8.a_2;

/**
 * Each provider is stored unresolved, so no dependency is built until get() runs.
 */
public final class JobAdDetailViewModel_Factory implements b_2<JobAdDetailViewModel> {
  private final a_2<FavoriteRepository> favoriteRepositoryProvider;

  private final a_2<JobAdDetailRepository> jobAdDetailRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<e_2> gsonProvider;

  private final a_2<H_2> dispatcherIOProvider;

  public JobAdDetailViewModel_Factory(a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<JobAdDetailRepository> jobAdDetailRepositoryProvider, a_2<LocalData> localDataProvider,
      a_2<e_2> gsonProvider, a_2<H_2> dispatcherIOProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.jobAdDetailRepositoryProvider = jobAdDetailRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.gsonProvider = gsonProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public JobAdDetailViewModel get() {
    // Providers are queried on every call, so each get() builds a new view model. Argument order
    // must match the constructor's parameter order.
    return newInstance(favoriteRepositoryProvider.get(), jobAdDetailRepositoryProvider.get(), localDataProvider.get(), gsonProvider.get(), dispatcherIOProvider.get());
  }

  public static JobAdDetailViewModel_Factory create(
      a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<JobAdDetailRepository> jobAdDetailRepositoryProvider, a_2<LocalData> localDataProvider,
      a_2<e_2> gsonProvider, a_2<H_2> dispatcherIOProvider) {
    return new JobAdDetailViewModel_Factory(favoriteRepositoryProvider, jobAdDetailRepositoryProvider, localDataProvider, gsonProvider, dispatcherIOProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without providers.
   * Parameters follow the same order as the constructor.
   */
  public static JobAdDetailViewModel newInstance(FavoriteRepository favoriteRepository,
      JobAdDetailRepository jobAdDetailRepository, LocalData localData, e_2 gson,
      H_2 dispatcherIO) {
    return new JobAdDetailViewModel(favoriteRepository, jobAdDetailRepository, localData, gson, dispatcherIO);
  }
}
