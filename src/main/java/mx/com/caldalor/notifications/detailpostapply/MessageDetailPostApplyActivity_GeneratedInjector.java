/*
 * Declares the one call through which a component fills in the members of a
 * MessageDetailPostApplyActivity.
 */
package mx.com.caldalor.notifications.detailpostapply;

public interface MessageDetailPostApplyActivity_GeneratedInjector {
  void injectMessageDetailPostApplyActivity(
      MessageDetailPostApplyActivity messageDetailPostApplyActivity);
}
