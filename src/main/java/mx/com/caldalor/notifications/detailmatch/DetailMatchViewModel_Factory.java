package mx.com.caldalor.notifications.detailmatch;

import P8.a_2;

import android.content.Context;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.notifications.NotificationsRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Builds a DetailMatchViewModel from five providers: context, notifications repository, favorite
 * repository, local data and an H_2 dispatcher.
 */
public final class DetailMatchViewModel_Factory implements b_2<DetailMatchViewModel> {
  private final a_2<Context> contextProvider;

  private final a_2<NotificationsRepository> notificationsRepositoryProvider;

  private final a_2<FavoriteRepository> favoriteRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public DetailMatchViewModel_Factory(a_2<Context> contextProvider,
      a_2<NotificationsRepository> notificationsRepositoryProvider,
      a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DetailMatchViewModel get() {
    // Every provider is read on each call, so each get yields a new view model. The argument order
    // must match the constructor.
    return newInstance(contextProvider.get(), notificationsRepositoryProvider.get(), favoriteRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static DetailMatchViewModel_Factory create(a_2<Context> contextProvider,
      a_2<NotificationsRepository> notificationsRepositoryProvider,
      a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    return new DetailMatchViewModel_Factory(contextProvider, notificationsRepositoryProvider, favoriteRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Constructs the view model directly for callers holding all five dependencies, including the
   * dispatcher passed through unchanged.
   */
  public static DetailMatchViewModel newInstance(Context context,
      NotificationsRepository notificationsRepository, FavoriteRepository favoriteRepository,
      LocalData localData, H_2 dispatcher) {
    return new DetailMatchViewModel(context, notificationsRepository, favoriteRepository, localData, dispatcher);
  }
}
