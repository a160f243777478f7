/*
 * Builds DetailMatchViewModel instances by resolving five providers and passing their values to
 * the constructor. The public constructor and create only store the providers. Each get call
 * resolves all five afresh, in the order context, notifications repository, favorite repository,
 * local data, dispatcher, then calls newInstance. newInstance can also be called directly with
 * values already in hand, which skips the providers.
 */
package mx.com.caldalor.notifications.detailmatch;

import javax.inject.Provider;

import android.content.Context;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.notifications.NotificationsRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a DetailMatchViewModel from five providers: context, notifications repository, favorite
 * repository, local data and an CoroutineDispatcher dispatcher.
 */
public final class DetailMatchViewModel_Factory implements Factory<DetailMatchViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  /**
   * Supplies the coroutine dispatcher passed as the last constructor argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DetailMatchViewModel_Factory(Provider<Context> contextProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DetailMatchViewModel get() {
    // The providers are read on every call, so two get calls share dependencies only if the
    // providers return the same objects. Any provider that throws ends the call before
    // construction.
    return newInstance(contextProvider.get(), notificationsRepositoryProvider.get(), favoriteRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static DetailMatchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DetailMatchViewModel_Factory(contextProvider, notificationsRepositoryProvider, favoriteRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Argument order must match DetailMatchViewModel's constructor. The two repository parameters
   * have different types, so swapping them is caught at compile time.
   */
  public static DetailMatchViewModel newInstance(Context context,
      NotificationsRepository notificationsRepository, FavoriteRepository favoriteRepository,
      LocalData localData, CoroutineDispatcher dispatcher) {
    return new DetailMatchViewModel(context, notificationsRepository, favoriteRepository, localData, dispatcher);
  }
}
