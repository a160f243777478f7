/*
 * Creates MessageDetailHtmlViewModel instances from three providers: context, notifications
 * repository and local data. The public constructor and create only store the providers, so
 * nothing is resolved until get runs. get then reads each provider once per call and hands the
 * results to newInstance.
 */
package mx.com.caldalor.notifications.detailhtml;

import javax.inject.Provider;

import android.content.Context;

import mx.com.caldalor.core.data.notifications.NotificationsRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

public final class MessageDetailHtmlViewModel_Factory implements Factory<MessageDetailHtmlViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  public MessageDetailHtmlViewModel_Factory(Provider<Context> contextProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LocalData> localDataProvider) {
    this.contextProvider = contextProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public MessageDetailHtmlViewModel get() {
    // Providers are read in argument order: context, then notifications repository, then local
    // data. A provider that throws stops the build before the view model is constructed.
    return newInstance(contextProvider.get(), notificationsRepositoryProvider.get(), localDataProvider.get());
  }

  public static MessageDetailHtmlViewModel_Factory create(Provider<Context> contextProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LocalData> localDataProvider) {
    return new MessageDetailHtmlViewModel_Factory(contextProvider, notificationsRepositoryProvider, localDataProvider);
  }

  public static MessageDetailHtmlViewModel newInstance(Context context,
      NotificationsRepository notificationsRepository, LocalData localData) {
    return new MessageDetailHtmlViewModel(context, notificationsRepository, localData);
  }
}
