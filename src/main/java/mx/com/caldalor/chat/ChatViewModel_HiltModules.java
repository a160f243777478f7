/*
 * Holds two Hilt modules for ChatViewModel: BindsModule exposes it as a ViewModel binding, and
 * KeyModule supplies a boolean flag.
 */
package mx.com.caldalor.chat;

import androidx.lifecycle.ViewModel;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ChatViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
