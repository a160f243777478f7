/*
 * Exposes the true value from KeyModule.provide as a Boolean factory; get and the static provide
 * both delegate there, and create hands out one shared instance.
 */
package mx.com.caldalor.cveverywhere;

import dagger.internal.Factory;

public final class CVEveryWhereViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CVEveryWhereViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CVEveryWhereViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final CVEveryWhereViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CVEveryWhereViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
