/*
 * Builds JobAdDetailViewModel instances for Dagger. The constructor or create stores five
 * providers. Each get call then pulls one value from every provider and passes them, in
 * constructor order, to newInstance. The factory keeps nothing but those providers, so whether
 * dependencies are reused across view models depends only on how each provider is scoped.
 */
package mx.com.caldalor.jobad;

import com.google.gson.Gson;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.jobad.JobAdDetailRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import javax.inject.Provider;

public final class JobAdDetailViewModel_Factory implements Factory<JobAdDetailViewModel> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Its value is passed through unchanged as the view model's last constructor argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public JobAdDetailViewModel_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<Gson> gsonProvider, Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.jobAdDetailRepositoryProvider = jobAdDetailRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.gsonProvider = gsonProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public JobAdDetailViewModel get() {
    // Every provider is queried on each call, so an unscoped provider yields fresh repository,
    // Gson or dispatcher objects for every view model built.
    return newInstance(favoriteRepositoryProvider.get(), jobAdDetailRepositoryProvider.get(), localDataProvider.get(), gsonProvider.get(), dispatcherIOProvider.get());
  }

  public static JobAdDetailViewModel_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<Gson> gsonProvider, Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new JobAdDetailViewModel_Factory(favoriteRepositoryProvider, jobAdDetailRepositoryProvider, localDataProvider, gsonProvider, dispatcherIOProvider);
  }

  /**
   * Builds the view model directly from ready-made dependencies, without providers; the argument
   * order must match the JobAdDetailViewModel constructor.
   */
  public static JobAdDetailViewModel newInstance(FavoriteRepository favoriteRepository,
      JobAdDetailRepository jobAdDetailRepository, LocalData localData, Gson gson,
      CoroutineDispatcher dispatcherIO) {
    return new JobAdDetailViewModel(favoriteRepository, jobAdDetailRepository, localData, gson, dispatcherIO);
  }
}
