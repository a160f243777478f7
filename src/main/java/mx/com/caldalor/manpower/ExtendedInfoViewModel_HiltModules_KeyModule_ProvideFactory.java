/*
 * Dagger factory for the Boolean supplied by ExtendedInfoViewModel_HiltModules.KeyModule. get()
 * and the static provide() both return its true value, and create() returns the single instance
 * held in InstanceHolder.
 */
package mx.com.caldalor.manpower;

import dagger.internal.Factory;

public final class ExtendedInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExtendedInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ExtendedInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ExtendedInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtendedInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
