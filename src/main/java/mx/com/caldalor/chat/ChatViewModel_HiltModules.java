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

    /**
     * Returns ChatViewModel's fully qualified name as a plain string. Keep it in step if the class
     * is renamed or moved.
     */
    public static String provide() {
      return "mx.com.caldalor.chat.ChatViewModel";
    }
  }
}
