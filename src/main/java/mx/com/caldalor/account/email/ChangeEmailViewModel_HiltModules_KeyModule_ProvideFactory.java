/*
 * Supplies the boolean key flag for ChangeEmailViewModel from
 * ChangeEmailViewModel_HiltModules.KeyModule.provide, which always returns true. The create method
 * returns one shared instance that its holder class builds lazily.
 */
package mx.com.caldalor.account.email;

import dagger.internal.Factory;

public final class ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeEmailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
