package mx.com.caldalor.notifications.notificationlist;

import androidx.lifecycle.ViewModel;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key equals the view model's fully qualified class name; keep it in step if the class
     * moves or is renamed.
     */
    public static String provide() {
      return "mx.com.caldalor.notifications.notificationlist.NotificationsViewModel";
    }
  }
}
