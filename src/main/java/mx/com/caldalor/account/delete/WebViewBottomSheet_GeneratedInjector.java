package mx.com.caldalor.account.delete;

/**
 * Injects members into {@link WebViewBottomSheet}.
 */
public interface WebViewBottomSheet_GeneratedInjector {
  /**
   * Called only from inject(), at most once per fragment instance.
   */
  void injectWebViewBottomSheet(WebViewBottomSheet webViewBottomSheet);
}
