/*
 * Groups two module holders for NotificationsViewModel: BindsModule declares it usable as a
 * ViewModel, and KeyModule supplies the constant true.
 */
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

    public static boolean provide() {
      return true;
    }
  }
}
