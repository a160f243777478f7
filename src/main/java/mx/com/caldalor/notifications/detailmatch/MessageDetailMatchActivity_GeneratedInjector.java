/*
 * Declares the callback a component uses to inject a MessageDetailMatchActivity.
 */
package mx.com.caldalor.notifications.detailmatch;

public interface MessageDetailMatchActivity_GeneratedInjector {
  void injectMessageDetailMatchActivity(MessageDetailMatchActivity messageDetailMatchActivity);
}
