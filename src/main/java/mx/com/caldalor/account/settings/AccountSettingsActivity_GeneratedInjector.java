/*
 * Contract that the activity's component implements; Hilt_AccountSettingsActivity casts its
 * component to it to inject AccountSettingsActivity's fields.
 */
package mx.com.caldalor.account.settings;

public interface AccountSettingsActivity_GeneratedInjector {
  void injectAccountSettingsActivity(AccountSettingsActivity accountSettingsActivity);
}
