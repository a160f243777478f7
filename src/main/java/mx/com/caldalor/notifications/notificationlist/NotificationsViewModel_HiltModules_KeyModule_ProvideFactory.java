/*
 * Exposes the Boolean from NotificationsViewModel_HiltModules.KeyModule as a factory, where get
 * and the static provide both return that module's constant true.
 */
package mx.com.caldalor.notifications.notificationlist;

import dagger.internal.Factory;

public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Lives in a nested holder class so the one shared factory is created when create first reads
     * it, with class initialization keeping it to a single instance.
     */
    private static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
