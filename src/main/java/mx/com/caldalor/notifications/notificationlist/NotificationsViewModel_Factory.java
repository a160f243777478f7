package mx.com.caldalor.notifications.notificationlist;

import P8.a_2;

import android.content.Context;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.notifications.NotificationsRepository;

import y7.b_2;

import za.H_2;

/**
 * Each get call asks all four providers again, so instances are shared only where the providers
 * return shared ones.
 */
public final class NotificationsViewModel_Factory implements b_2<NotificationsViewModel> {
  private final a_2<Context> contextProvider;

  private final a_2<NotificationsRepository> notificationsRepositoryProvider;

  private final a_2<AccountRepository> accountRepositoryProvider;

  private final a_2<H_2> dispatcherIOProvider;

  public NotificationsViewModel_Factory(a_2<Context> contextProvider,
      a_2<NotificationsRepository> notificationsRepositoryProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<H_2> dispatcherIOProvider) {
    this.contextProvider = contextProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Argument order must match the NotificationsViewModel constructor: context, notifications,
    // account, IO dispatcher.
    return newInstance(contextProvider.get(), notificationsRepositoryProvider.get(), accountRepositoryProvider.get(), dispatcherIOProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  public static NotificationsViewModel_Factory create(a_2<Context> contextProvider,
      a_2<NotificationsRepository> notificationsRepositoryProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<H_2> dispatcherIOProvider) {
    return new NotificationsViewModel_Factory(contextProvider, notificationsRepositoryProvider, accountRepositoryProvider, dispatcherIOProvider);
  }

  /**
   * Builds from values already resolved, bypassing the providers.
   */
  public static NotificationsViewModel newInstance(Context context,
      NotificationsRepository notificationsRepository, AccountRepository accountRepository,
      H_2 dispatcherIO) {
    return new NotificationsViewModel(context, notificationsRepository, accountRepository, dispatcherIO);
  }
}
