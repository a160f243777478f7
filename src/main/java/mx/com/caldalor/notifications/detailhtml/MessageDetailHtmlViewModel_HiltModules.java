package mx.com.caldalor.notifications.detailhtml;

import androidx.lifecycle.ViewModel;

public final class MessageDetailHtmlViewModel_HiltModules {
  private MessageDetailHtmlViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Exposes the view model as a plain ViewModel.
     */
    public abstract ViewModel binds(MessageDetailHtmlViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Matches the view model's fully qualified class name and must follow a rename or move.
     */
    public static String provide() {
      return "mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlViewModel";
    }
  }
}
