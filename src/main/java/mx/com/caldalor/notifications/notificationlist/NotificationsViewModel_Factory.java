/*
 * Builds NotificationsViewModel instances from four providers: a context, the notifications
 * repository, the account repository and an IO coroutine dispatcher. create wraps the providers in
 * a factory. get resolves them all on each call and forwards the values to newInstance, which
 * invokes the view model constructor in the same argument order. Code holding ready values can
 * call newInstance without any providers.
 */
package mx.com.caldalor.notifications.notificationlist;

import javax.inject.Provider;

import android.content.Context;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.notifications.NotificationsRepository;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Keeps the providers rather than resolved values, so each get call asks every provider afresh.
 */
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public NotificationsViewModel_Factory(Provider<Context> contextProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.contextProvider = contextProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Every call yields a new view model. The objects inside it are new or shared only as each
    // provider decides.
    return newInstance(contextProvider.get(), notificationsRepositoryProvider.get(), accountRepositoryProvider.get(), dispatcherIOProvider.get());
  }

  public static NotificationsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    // Arguments are stored without checks, so a null provider only fails later, inside get.
    return new NotificationsViewModel_Factory(contextProvider, notificationsRepositoryProvider, accountRepositoryProvider, dispatcherIOProvider);
  }

  public static NotificationsViewModel newInstance(Context context,
      NotificationsRepository notificationsRepository, AccountRepository accountRepository,
      CoroutineDispatcher dispatcherIO) {
    // Argument order must stay in step with the NotificationsViewModel constructor and with the
    // call in get.
    return new NotificationsViewModel(context, notificationsRepository, accountRepository, dispatcherIO);
  }
}
