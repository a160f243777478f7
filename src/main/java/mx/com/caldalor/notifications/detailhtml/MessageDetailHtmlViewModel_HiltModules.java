/*
 * Holds BindsModule, which declares MessageDetailHtmlViewModel as a ViewModel binding, and
 * KeyModule, whose provide always returns true.
 */
package mx.com.caldalor.notifications.detailhtml;

import androidx.lifecycle.ViewModel;

public final class MessageDetailHtmlViewModel_HiltModules {
  private MessageDetailHtmlViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(MessageDetailHtmlViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
