/*
 * Declares the callback a component uses to inject a MessageDetailHtmlActivity.
 */
package mx.com.caldalor.notifications.detailhtml;

public interface MessageDetailHtmlActivity_GeneratedInjector {
  void injectMessageDetailHtmlActivity(MessageDetailHtmlActivity messageDetailHtmlActivity);
}
