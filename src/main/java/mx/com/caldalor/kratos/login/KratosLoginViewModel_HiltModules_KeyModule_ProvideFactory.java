/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create() always hands back one shared
 * instance, built lazily by the holder class, and get() boxes the constant true each time.
 */
package mx.com.caldalor.kratos.login;

import dagger.internal.Factory;

public final class KratosLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KratosLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KratosLoginViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final KratosLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KratosLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
