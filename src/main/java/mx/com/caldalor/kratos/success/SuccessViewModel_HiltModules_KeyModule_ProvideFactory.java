package mx.com.caldalor.kratos.success;

import y7.b_2;
import y7.d_2;

public final class SuccessViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(SuccessViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class-initialization holder: INSTANCE is built on the first create() call, and the JVM makes
   * that thread-safe. Every caller gets the same object.
   */
  private static final class InstanceHolder {
    private static final SuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
