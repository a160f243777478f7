/*
 * Builds PostApplyViewModel instances from five providers: a context, the favorites repository,
 * the notifications repository, local data and a coroutine dispatcher. create wraps the providers
 * in a factory. get asks every provider for a value on each call and hands the results to
 * newInstance, which calls the view model constructor in the same argument order. Code that
 * already holds the five values can call newInstance directly, without providers.
 */
package mx.com.caldalor.notifications.detailpostapply;

import javax.inject.Provider;

import android.content.Context;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.notifications.NotificationsRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stores providers rather than their values, so dependencies are resolved at each get call instead
 * of when the factory is built.
 */
public final class PostApplyViewModel_Factory implements Factory<PostApplyViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PostApplyViewModel_Factory(Provider<Context> contextProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostApplyViewModel get() {
    // Resolves all five providers in constructor order and returns a new view model each time.
    // Whether a provider hands back a shared or a fresh object is decided by that provider, not
    // here.
    return newInstance(contextProvider.get(), favoriteRepositoryProvider.get(), notificationsRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static PostApplyViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // No checks are made on the arguments, so a null provider is stored as is and fails only when
    // get calls it.
    return new PostApplyViewModel_Factory(contextProvider, favoriteRepositoryProvider, notificationsRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static PostApplyViewModel newInstance(Context context,
      FavoriteRepository favoriteRepository, NotificationsRepository notificationsRepository,
      LocalData localData, CoroutineDispatcher dispatcher) {
    // Argument order must match the PostApplyViewModel constructor. Changing that constructor
    // means changing this call and the matching call in get.
    return new PostApplyViewModel(context, favoriteRepository, notificationsRepository, localData, dispatcher);
  }
}
