/*
 * Groups two nested holders for MessageDetailAppointmentViewModel: BindsModule declares the view
 * model as a ViewModel binding, and KeyModule supplies a constant true flag.
 */
package mx.com.caldalor.notifications.detailappointment;

import androidx.lifecycle.ViewModel;

public final class MessageDetailAppointmentViewModel_HiltModules {
  private MessageDetailAppointmentViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(MessageDetailAppointmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
