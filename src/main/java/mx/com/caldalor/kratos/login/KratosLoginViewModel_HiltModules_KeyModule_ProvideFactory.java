package mx.com.caldalor.kratos.login;

import y7.b_2;
import y7.d_2;

public final class KratosLoginViewModel_HiltModules_KeyModule_ProvideFactory implements b_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KratosLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return d_2.d(KratosLoginViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class on the first create() call, so the single shared
   * instance is built lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final KratosLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KratosLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
