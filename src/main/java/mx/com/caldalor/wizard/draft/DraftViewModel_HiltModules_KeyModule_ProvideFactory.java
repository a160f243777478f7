/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean; get() and the static provide forward
 * there and always give true, while create() returns one shared instance made when InstanceHolder
 * loads.
 */
package mx.com.caldalor.wizard.draft;

import dagger.internal.Factory;

public final class DraftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DraftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DraftViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DraftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DraftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
