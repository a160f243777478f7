package mx.com.caldalor.notifications.detailhtml;

import P8.a_2;

import android.content.Context;

import mx.com.caldalor.core.data.notifications.NotificationsRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

/**
 * Builds a MessageDetailHtmlViewModel from three providers: context, notifications repository and
 * local data.
 */
public final class MessageDetailHtmlViewModel_Factory implements b_2<MessageDetailHtmlViewModel> {
  private final a_2<Context> contextProvider;

  private final a_2<NotificationsRepository> notificationsRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  public MessageDetailHtmlViewModel_Factory(a_2<Context> contextProvider,
      a_2<NotificationsRepository> notificationsRepositoryProvider,
      a_2<LocalData> localDataProvider) {
    this.contextProvider = contextProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public MessageDetailHtmlViewModel get() {
    // All three providers are read on every call and nothing is cached, so any reuse of an
    // instance is up to each provider.
    return newInstance(contextProvider.get(), notificationsRepositoryProvider.get(), localDataProvider.get());
  }

  public static MessageDetailHtmlViewModel_Factory create(a_2<Context> contextProvider,
      a_2<NotificationsRepository> notificationsRepositoryProvider,
      a_2<LocalData> localDataProvider) {
    return new MessageDetailHtmlViewModel_Factory(contextProvider, notificationsRepositoryProvider, localDataProvider);
  }

  /**
   * The argument order must match the view model constructor, used by callers that already hold
   * the dependencies.
   */
  public static MessageDetailHtmlViewModel newInstance(Context context,
      NotificationsRepository notificationsRepository, LocalData localData) {
    return new MessageDetailHtmlViewModel(context, notificationsRepository, localData);
  }
}
