package mx.com.caldalor.notifications.detailappointment;

import y7.b_2;
import y7.d_2;

/**
 * The factory is stateless, so create always returns the one shared instance.
 */
public final class MessageDetailAppointmentViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageDetailAppointmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(MessageDetailAppointmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this holder class creates the instance lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final MessageDetailAppointmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageDetailAppointmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
