package mx.com.caldalor.notifications.detailhtml;

import y7.b_2;
import y7.d_2;

/**
 * The factory is stateless, so create always returns the one shared instance.
 */
public final class MessageDetailHtmlViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageDetailHtmlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(MessageDetailHtmlViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this holder class creates the instance lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final MessageDetailHtmlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageDetailHtmlViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
