/*
 * Builds ChatViewModel instances for dependency injection. It pulls a Context, a ChatsRepository
 * and a CoroutineDispatcher from three providers each time get() runs. create() only stores the
 * providers. newInstance() lets a caller that already holds the three values build the view model
 * without any provider.
 */
package mx.com.caldalor.chat;

import dagger.internal.Factory;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

import mx.com.caldalor.core.data.chats.ChatsRepository;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatsRepository> chatRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public ChatViewModel_Factory(Provider<Context> contextProvider,
      Provider<ChatsRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.contextProvider = contextProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public ChatViewModel get() {
    // Each call asks every provider afresh. Whether two view models share a repository or
    // dispatcher therefore depends on how those providers scope their values, not on this factory.
    return newInstance(contextProvider.get(), chatRepositoryProvider.get(), dispatcherIOProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ChatsRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new ChatViewModel_Factory(contextProvider, chatRepositoryProvider, dispatcherIOProvider);
  }

  public static ChatViewModel newInstance(Context context, ChatsRepository chatRepository,
      CoroutineDispatcher dispatcherIO) {
    return new ChatViewModel(context, chatRepository, dispatcherIO);
  }
}
