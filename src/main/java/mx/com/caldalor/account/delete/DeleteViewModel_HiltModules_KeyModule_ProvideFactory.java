/*
 * Supplies the boolean key flag for DeleteViewModel from
 * DeleteViewModel_HiltModules.KeyModule.provide, which always returns true. The create method
 * returns one lazily built shared instance.
 */
package mx.com.caldalor.account.delete;

import dagger.internal.Factory;

public final class DeleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeleteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DeleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
