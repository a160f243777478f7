package mx.com.caldalor.notifications.notificationlist;

import y7.b_2;
import y7.d_2;

public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always the same stateless instance, created on first use through the holder class.
   */
  public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The key string comes straight from KeyModule, so both places always agree.
    return d_2.d(NotificationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
