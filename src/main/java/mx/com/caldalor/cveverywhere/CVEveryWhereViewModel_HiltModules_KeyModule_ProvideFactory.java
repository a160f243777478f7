package mx.com.caldalor.cveverywhere;

import y7.b_2;
import y7.d_2;

/**
 * Holds no state, so every create() call hands back one shared instance.
 */
public final class CVEveryWhereViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CVEveryWhereViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(CVEveryWhereViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is loaded on first access to INSTANCE, and class initialization runs once, so every
   * thread sees the same factory.
   */
  private static final class InstanceHolder {
    private static final CVEveryWhereViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CVEveryWhereViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
