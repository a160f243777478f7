/*
 * Exposes the boolean from KeyModule.provide as a Factory, so get returns a boxed true.
 */
package mx.com.caldalor.notifications.detailappointment;

import dagger.internal.Factory;

public final class MessageDetailAppointmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The holder class creates the instance on first access, and every caller then receives that
   * same object.
   */
  public static MessageDetailAppointmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageDetailAppointmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MessageDetailAppointmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageDetailAppointmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
