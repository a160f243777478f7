package mx.com.caldalor.login;

import P8.a_2;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.myapplies.AppliesRepository;
import mx.com.caldalor.core.data.recentsearch.RecentSearchRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;

import y7.b_2;

/**
 * Builds LoginViewModel from the favorite, applies, recent-search and updater repository
 * providers. get() calls every provider again on each call, so whether repositories are shared is
 * up to the providers.
 */
public final class LoginViewModel_Factory implements b_2<LoginViewModel> {
  private final a_2<FavoriteRepository> favoriteRepositoryProvider;

  private final a_2<AppliesRepository> appliesRepositoryProvider;

  private final a_2<RecentSearchRepository> recentSearchRepositoryProvider;

  private final a_2<UpdaterRepository> updaterRepositoryProvider;

  public LoginViewModel_Factory(a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<AppliesRepository> appliesRepositoryProvider,
      a_2<RecentSearchRepository> recentSearchRepositoryProvider,
      a_2<UpdaterRepository> updaterRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.appliesRepositoryProvider = appliesRepositoryProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(favoriteRepositoryProvider.get(), appliesRepositoryProvider.get(), recentSearchRepositoryProvider.get(), updaterRepositoryProvider.get());
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static LoginViewModel_Factory create(
      a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<AppliesRepository> appliesRepositoryProvider,
      a_2<RecentSearchRepository> recentSearchRepositoryProvider,
      a_2<UpdaterRepository> updaterRepositoryProvider) {
    return new LoginViewModel_Factory(favoriteRepositoryProvider, appliesRepositoryProvider, recentSearchRepositoryProvider, updaterRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four repositories skip the providers. Arguments go to the
   * constructor in this order, so swapping two would change which repository each parameter
   * receives.
   */
  public static LoginViewModel newInstance(FavoriteRepository favoriteRepository,
      AppliesRepository appliesRepository, RecentSearchRepository recentSearchRepository,
      UpdaterRepository updaterRepository) {
    return new LoginViewModel(favoriteRepository, appliesRepository, recentSearchRepository, updaterRepository);
  }
}
