/*
 * Declares the one call through which a component fills in the members of a NotificationsFragment.
 */
package mx.com.caldalor.notifications.notificationlist;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
