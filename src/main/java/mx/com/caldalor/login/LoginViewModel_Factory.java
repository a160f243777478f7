/*
 * Builds LoginViewModel instances from four repository providers: favorites, applies, recent
 * searches and the updater. get reads a value from each provider on every call and hands them to
 * newInstance, which calls the constructor directly. create is the static way to build the factory
 * itself. Because get asks the providers each time, whether two view models share a repository
 * depends on how those providers are scoped.
 */
package mx.com.caldalor.login;

import javax.inject.Provider;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.myapplies.AppliesRepository;
import mx.com.caldalor.core.data.recentsearch.RecentSearchRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;

import dagger.internal.Factory;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<AppliesRepository> appliesRepositoryProvider;

  private final Provider<RecentSearchRepository> recentSearchRepositoryProvider;

  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  public LoginViewModel_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AppliesRepository> appliesRepositoryProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.appliesRepositoryProvider = appliesRepositoryProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Provider values are passed in constructor order, so this line must follow newInstance's
    // parameter order; swapping two providers of different types would not compile, but their
    // order still has to match.
    return newInstance(favoriteRepositoryProvider.get(), appliesRepositoryProvider.get(), recentSearchRepositoryProvider.get(), updaterRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AppliesRepository> appliesRepositoryProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider) {
    return new LoginViewModel_Factory(favoriteRepositoryProvider, appliesRepositoryProvider, recentSearchRepositoryProvider, updaterRepositoryProvider);
  }

  /**
   * Usable without any providers when the caller already holds all four repositories, for example
   * when building the view model by hand.
   */
  public static LoginViewModel newInstance(FavoriteRepository favoriteRepository,
      AppliesRepository appliesRepository, RecentSearchRepository recentSearchRepository,
      UpdaterRepository updaterRepository) {
    return new LoginViewModel(favoriteRepository, appliesRepository, recentSearchRepository, updaterRepository);
  }
}
