package mx.com.caldalor.chat.view;

/**
 * Interface used to inject bindings into {@link ChatFragment}.
 */
public interface ChatFragment_GeneratedInjector {
  /**
   * Injects dependencies into the {@link ChatFragment}.
   */
  void injectChatFragment(ChatFragment chatFragment);
}
