package mx.com.caldalor.notifications.detailmatch;

import y7.b_2;
import y7.d_2;

/**
 * The factory is stateless, so create always returns the one shared instance.
 */
public final class DetailMatchViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailMatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(DetailMatchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this holder class creates the instance lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final DetailMatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailMatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
