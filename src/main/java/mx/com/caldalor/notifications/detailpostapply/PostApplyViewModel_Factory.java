package mx.com.caldalor.notifications.detailpostapply;

import P8.a_2;

import android.content.Context;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.notifications.NotificationsRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Each get call asks every provider again, so view models share dependencies only where the
 * providers return shared instances.
 */
public final class PostApplyViewModel_Factory implements b_2<PostApplyViewModel> {
  private final a_2<Context> contextProvider;

  private final a_2<FavoriteRepository> favoriteRepositoryProvider;

  private final a_2<NotificationsRepository> notificationsRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public PostApplyViewModel_Factory(a_2<Context> contextProvider,
      a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<NotificationsRepository> notificationsRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostApplyViewModel get() {
    // Argument order must match the PostApplyViewModel constructor: context, favorites,
    // notifications, local data, dispatcher.
    return newInstance(contextProvider.get(), favoriteRepositoryProvider.get(), notificationsRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  public static PostApplyViewModel_Factory create(a_2<Context> contextProvider,
      a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<NotificationsRepository> notificationsRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    return new PostApplyViewModel_Factory(contextProvider, favoriteRepositoryProvider, notificationsRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Builds from values already resolved, bypassing the providers entirely.
   */
  public static PostApplyViewModel newInstance(Context context,
      FavoriteRepository favoriteRepository, NotificationsRepository notificationsRepository,
      LocalData localData, H_2 dispatcher) {
    return new PostApplyViewModel(context, favoriteRepository, notificationsRepository, localData, dispatcher);
  }
}
