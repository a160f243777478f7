/*
 * Supplies the boolean key flag for the new-account view model by delegating to KeyModule.provide.
 * The create method hands out one shared factory, which the holder class builds only when it is
 * first loaded.
 */
package mx.com.caldalor.account.controller;

import dagger.internal.Factory;

public final class NewAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NewAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
