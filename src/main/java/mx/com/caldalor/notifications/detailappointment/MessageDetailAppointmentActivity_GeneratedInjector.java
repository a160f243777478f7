/*
 * Declares the single callback through which a component injects a
 * MessageDetailAppointmentActivity instance.
 */
package mx.com.caldalor.notifications.detailappointment;

public interface MessageDetailAppointmentActivity_GeneratedInjector {
  void injectMessageDetailAppointmentActivity(MessageDetailAppointmentActivity messageDetailAppointmentActivity);
}
